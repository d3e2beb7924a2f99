/*
 * Supplies JavaMail SMTP credentials: a fixed username and the password from the mail.password
 * system property, returning null when that property is unset or empty.
 */
package apk.dev.l01c.pneutrencin;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

public class SMTPAuthenticator extends Authenticator {

    @Override
    public PasswordAuthentication getPasswordAuthentication() {
        String username = "youremail@gmail";
        String password = System.getProperty("mail.password");
        if ((username != null) && (username.length() > 0) && (password != null)
                && (password.length() > 0)) {

            return new PasswordAuthentication(username, password);
        }
        return null;
    }
}

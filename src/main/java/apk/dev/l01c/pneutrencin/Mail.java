/*
 * Sends one plain-text UTF-8 e-mail through an SMTP session that logs in and uses STARTTLS. The
 * constructor fixes the account and the setters fill in the message, so send must come last. The
 * class serves as its own session authenticator.
 */
package apk.dev.l01c.pneutrencin;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Posiela e-mail cez SMTP server uctu, s ktorym sa prihlasi. Server je v systemovych vlastnostiach
 * mail.smtp.host a mail.smtp.port; bez nich smtp.<domena odosielatela> na porte 587.
 */
public class Mail extends Authenticator {

    private final String user;
    private final String password;
    /**
     * Must be set before send, which reads its length.
     */
    private String[] to;
    private String from;
    private String subject;
    private String body;

    public Mail(String user, String password) {
        this.user = user;
        this.password = password;
    }

    public void setTo(String[] to) {
        this.to = to;
    }

    // meno odosielatela, posiela sa z adresy uctu
    public void setFrom(String from) {
        this.from = from;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * The session calls this to log in, because send enables mail.smtp.auth and passes this object
     * in.
     */
    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(user, password);
    }

    // vrati true ked server spravu prijal, inak vyhodi MessagingException
    public boolean send() throws Exception {
        Properties props = new Properties();
        // Example: for an account ending in @domain.example with no host property set, the host is
        // smtp.domain.example. If user has no @, indexOf gives -1 and the whole user follows
        // "smtp.".
        props.put("mail.smtp.host", System.getProperty("mail.smtp.host", "smtp." + user.substring(user.indexOf('@') + 1)));
        props.put("mail.smtp.port", System.getProperty("mail.smtp.port", "587"));
        props.put("mail.smtp.auth", "true");
        props.put("mail.smtp.starttls.enable", "true");

        MimeMessage msg = new MimeMessage(Session.getInstance(props, this));
        // The sender address is always the account; from supplies only the display name.
        msg.setFrom(new InternetAddress(user, from, "UTF-8"));
        InternetAddress[] addresses = new InternetAddress[to.length];
        for (int i = 0; i < to.length; i++) {
            addresses[i] = new InternetAddress(to[i]);
        }
        msg.setRecipients(Message.RecipientType.TO, addresses);
        msg.setSubject(subject, "UTF-8");
        msg.setText(body, "UTF-8");
        Transport.send(msg);
        return true;
    }
}

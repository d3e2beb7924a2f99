/*
 * Holds the name string of the app's own C2D_MESSAGE permission.
 */
package apk.dev.l01c.pneutrencin;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="apk.dev.l01c.pneutrencin.permission.C2D_MESSAGE";
  }
}

/*
 * Stateless menu event exposed as one shared INSTANCE.
 */
package app.menu;

public final class Dismissed extends MenuEvent {
    public static final Dismissed INSTANCE = new Dismissed();
}

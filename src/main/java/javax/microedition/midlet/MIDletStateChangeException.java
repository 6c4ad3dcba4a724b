package javax.microedition.midlet;

/**
 * Thrown when a MIDlet cannot change to the requested state.
 */
public class MIDletStateChangeException extends Exception {

}

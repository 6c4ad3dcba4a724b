package javax.microedition.rms;

/**
 * Thrown when a record store cannot be opened, read or written.
 */
public class RecordStoreException extends Exception {

	public RecordStoreException(String message) {
		super(message);
	}

}

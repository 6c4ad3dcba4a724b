package javax.microedition.rms;

import android.app.Activity;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * A MIDP record store, kept as one file in the app's private files. Record ids start at 1.
 */
public class RecordStore {

	private static File root;

	private final File file;

	private final Vector records = new Vector();

	private RecordStore(File file) {
		this.file = file;
	}

	public static void initRecordStore(Activity activity) {
		root = new File(activity.getFilesDir(), "rms");
	}

	public static RecordStore openRecordStore(String name, boolean createIfNecessary)
			throws RecordStoreException {
		RecordStore store = new RecordStore(new File(root, name + ".rs"));
		if (!store.file.exists()) {
			if (!createIfNecessary) {
				throw new RecordStoreException("No record store " + name);
			}
			return store;
		}
		try {
			DataInputStream in = new DataInputStream(new FileInputStream(store.file));
			try {
				for (int n = in.readInt(); n > 0; n--) {
					byte[] record = new byte[in.readInt()];
					in.readFully(record);
					store.records.addElement(record);
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new RecordStoreException(e.toString());
		}
		return store;
	}

	public int getNumRecords() {
		return records.size();
	}

	public byte[] getRecord(int recordId) {
		return (byte[]) records.elementAt(recordId - 1);
	}

	public int addRecord(byte[] data, int offset, int numBytes) throws RecordStoreException {
		records.addElement(copy(data, offset, numBytes));
		write();
		return records.size();
	}

	public void setRecord(int recordId, byte[] newData, int offset, int numBytes)
			throws RecordStoreException {
		records.setElementAt(copy(newData, offset, numBytes), recordId - 1);
		write();
	}

	public void closeRecordStore() {
		records.removeAllElements();
	}

	private static byte[] copy(byte[] data, int offset, int numBytes) {
		byte[] record = new byte[numBytes];
		System.arraycopy(data, offset, record, 0, numBytes);
		return record;
	}

	private void write() throws RecordStoreException {
		try {
			root.mkdirs();
			DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
			try {
				out.writeInt(records.size());
				for (int i = 0; i < records.size(); i++) {
					byte[] record = (byte[]) records.elementAt(i);
					out.writeInt(record.length);
					out.write(record);
				}
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new RecordStoreException(e.toString());
		}
	}

}

package yc.game;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class SaveData
{
	/**
	 * What is saved: the event flags (GameState.eventFlags is this array).
	 */
	public static byte data[] = new byte[64];

	/**
	 * Writes data as the store's only record.
	 */
	public static void save(String store, byte[] data)
	{
		try
		{
			RecordStore rs = RecordStore.openRecordStore(store, true);
			if (rs.getNumRecords() == 0)
				rs.addRecord(data, 0, data.length);
			else
				rs.setRecord(1, data, 0, data.length);
			rs.closeRecordStore();
		}
		catch (RecordStoreException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Reads the store's record back into data, in place; a missing store leaves data as it is.
	 */
	public static void load(String store, byte[] data)
	{
		try
		{
			RecordStore rs = RecordStore.openRecordStore(store, false);
			byte record[] = rs.getRecord(1);
			System.arraycopy(record, 0, data, 0, Math.min(record.length, data.length));
			rs.closeRecordStore();
		}
		catch (RecordStoreException e)
		{
			System.out.println(e.getMessage());
		}
	}
}

package com.yc.space.core;

import android.content.DialogInterface;

/**
 * Launches the MIDlet the user picked in the selection dialog.
 */
final class MidletSelectListener implements DialogInterface.OnClickListener {

	/** MIDlet 管理器 */
	final MidletManager manager;
	/** MIDlet名称列表 */
	private final String[] midletNames;

	/**
	 * 构造方法
	 * 
	 * @param _manager
	 *            MIDlet 管理器
	 * @param _midletNames
	 *            MIDlet名称列表
	 */
	MidletSelectListener(MidletManager _manager, String[] _midletNames) {
		this.manager = _manager;
		this.midletNames = _midletNames;
	}

	/**
	 * which indexes the name array passed to the dialog. The name is mapped back to its class
	 * through midletClasses.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		manager.currentMidletClass = (String) manager.midletClasses
				.get(midletNames[which]);
		if (manager.isAutoStart()) {
			manager.launchMidletClass(manager.currentMidletClass);
		}
	}
}

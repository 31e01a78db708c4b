package com.dorrovo.moba.listener;

/**
 * Order row buttons; position is the row's position in its list.
 */
public interface OrderActionListener {
	void pay(Object position);

	/** The row's other button: delete (history), order again (unpaid orders). */
	void onAction(Object position);
}

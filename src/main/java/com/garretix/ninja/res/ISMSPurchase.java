package com.garretix.ninja.res;

/**
 * Hears how an SMS purchase ended: the carrier's OK, or its failure code.
 */
public interface ISMSPurchase {
	void onSuccessPuschaseSMS();

	void onFalsePuschaseSMS(int result);
}

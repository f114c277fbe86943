// Stand-in for Play billing (not served here): a confirmed purchase.
package com.android.billingclient.api;

public final class Purchase {
}

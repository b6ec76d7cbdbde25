// Stand-in for the vivo union SDK (sign-in service), which no registry serves.
package com.vivo.unionsdk.open;

public interface FillRealNameCallback {
    void onRealNameStatus(int status);
}

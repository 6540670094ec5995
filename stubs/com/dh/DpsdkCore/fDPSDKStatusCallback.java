// Stand-in for the video platform device SDK (DPSDK): plain Java written from this project's callers.
package com.dh.DpsdkCore;

public interface fDPSDKStatusCallback {
    void invoke(int nPDLLHandle, int nStatus);
}

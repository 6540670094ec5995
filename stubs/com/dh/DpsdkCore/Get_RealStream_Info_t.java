// Stand-in for the video platform device SDK (DPSDK): plain Java written from this project's callers.
package com.dh.DpsdkCore;

/**
 * szCameraId is a fixed buffer that callers copy the id into; the id ends at the first zero byte.
 */
public class Get_RealStream_Info_t {
    public byte[] szCameraId = new byte[64];
    public int nMediaType;
    public int nRight;
    public int nStreamType;
    public int nTransType;
}

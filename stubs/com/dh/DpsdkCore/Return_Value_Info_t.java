// Stand-in for the video platform device SDK (DPSDK): plain Java written from this project's callers.
package com.dh.DpsdkCore;

/**
 * Out parameter: the SDK writes a handle, a sequence number or a length into nReturnValue.
 */
public class Return_Value_Info_t {
    public int nReturnValue;
}

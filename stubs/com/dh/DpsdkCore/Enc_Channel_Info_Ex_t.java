// Stand-in for the video platform device SDK (DPSDK): plain Java written from this project's callers.
package com.dh.DpsdkCore;

/**
 * Channel details out parameter; the callers read none of them, so it has no fields.
 */
public class Enc_Channel_Info_Ex_t {
}

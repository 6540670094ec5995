// Stand-in for the chat service SDK's UI kit constants: plain Java written from this project's callers.
package com.hyphenate.easeui;

/**
 * Base of the app's Constants; the callers use none of its members.
 */
public class EaseConstant {
}

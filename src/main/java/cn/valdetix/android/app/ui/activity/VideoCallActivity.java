/*
 * Declares an empty class with no fields, methods or behavior.
 */
package cn.valdetix.android.app.ui.activity;

public class VideoCallActivity {
}

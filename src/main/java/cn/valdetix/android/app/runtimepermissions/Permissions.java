package cn.valdetix.android.app.runtimepermissions;

/**
 * Possible states of a permission.
 */
enum Permissions {

    /**
     * Permission has been granted, or is not yet requested by the developer but is not required, like {@link android.Manifest.permission#BLUETOOTH}.
     */
    GRANTED,

    /**
     * Permission has been explicitly denied and cannot request permission.
     * For example user has denied with never asking option.
     * So you should prompt user to enable it on settings and direct user to settings.
     */
    DENIED,

    /**
     * Permission is not found in {@link android.Manifest.permission}.
     */
    NOT_FOUND
}

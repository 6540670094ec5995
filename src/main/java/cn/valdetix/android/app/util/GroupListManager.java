package cn.valdetix.android.app.util;

import cn.valdetix.android.app.bean.TreeNode;

/**
 * Holds the DPSDK organisation tree that GroupListGetTask loads after the DPSDK login, and tells
 * the listener how the load went. Used on the main thread only.
 */
public class GroupListManager {
    private static GroupListManager instance;

    private GroupListGetTask task;
    private GroupListGetTask.IOnSuccessListener listener;
    private TreeNode root;
    // The last load's error code (0 = success), null until a load has finished.
    private Integer result;

    public static synchronized GroupListManager getInstance() {
        if (instance == null) {
            instance = new GroupListManager();
        }
        return instance;
    }

    /**
     * The load in progress, null when none is running.
     */
    public GroupListGetTask getTask() {
        return task;
    }

    public void startGroupListGetTask() {
        root = null;
        result = null;
        task = new GroupListGetTask(this);
        task.execute();
    }

    /**
     * A listener set after the load has finished is told at once.
     */
    public void setGroupListGetListener(GroupListGetTask.IOnSuccessListener listener) {
        this.listener = listener;
        if (result != null) {
            report();
        }
    }

    public TreeNode getRootNode() {
        return root;
    }

    void onTaskDone(TreeNode root, int errorCode) {
        task = null;
        this.root = root;
        result = errorCode;
        if (listener != null) {
            report();
        }
    }

    private void report() {
        listener.onSuccess(result == 0, result);
    }
}

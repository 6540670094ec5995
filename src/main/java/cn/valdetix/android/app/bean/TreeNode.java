package cn.valdetix.android.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the DPSDK organisation tree: a group with children, or a leaf carrying its channel.
 */
public class TreeNode {
    private String text;
    private List<TreeNode> children = new ArrayList<>();
    private ChannelInfoExt channelInfo;

    public TreeNode() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public void setChildren(List<TreeNode> children) {
        this.children = children;
    }

    public ChannelInfoExt getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(ChannelInfoExt channelInfo) {
        this.channelInfo = channelInfo;
    }
}

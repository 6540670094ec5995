/*
 * Fetches the organisation tree's XML from the DPSDK in the background and parses it into
 * TreeNodes. doInBackground returns 0 on success, an SDK return code, or one of the two local
 * error codes. onPostExecute, on the main thread, hands the root or null and that code back to the
 * manager.
 */
package cn.valdetix.android.app.util;

import android.os.AsyncTask;

import cn.valdetix.android.app.MyApplication;
import cn.valdetix.android.app.bean.ChannelInfoExt;
import cn.valdetix.android.app.bean.TreeNode;

import com.dh.DpsdkCore.IDpsdkCore;
import com.dh.DpsdkCore.Return_Value_Info_t;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Fetches the organisation tree's XML from the logged-in DPSDK and turns it into TreeNodes: the
 * top element is the root, Department elements are groups and Channel elements camera leaves.
 * The result goes back to GroupListManager on the main thread.
 */
public class GroupListGetTask extends AsyncTask<Void, Void, Integer> {
    /**
     * Local codes for an empty tree and a parse failure; any other non-zero result is the SDK's
     * own return code, passed straight through.
     */
    public static final int ERR_EMPTY = -1;
    public static final int ERR_PARSE = -2;
    private static final int TIMEOUT = 30000;

    private final GroupListManager manager;
    /**
     * Written on the background thread and read in onPostExecute; it is set only when parsing
     * succeeds.
     */
    private TreeNode root;

    public interface IOnSuccessListener {
        void onSuccess(boolean bSuccess, int errorCode);
    }

    GroupListGetTask(GroupListManager manager) {
        this.manager = manager;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        int handle = MyApplication.getInstance().getDpsdkHandle();
        Return_Value_Info_t len = new Return_Value_Info_t();
        // The first call only reports the length, so the buffer below can be sized.
        int ret = IDpsdkCore.DPSDK_GetGroupTreeXMLStrCount(handle, len, TIMEOUT);
        if (ret != 0) {
            return ret;
        }
        // The length counts a closing zero byte.
        if (len.nReturnValue <= 1) {
            // A count of 0 or 1 means at most the closing zero, so no XML text.
            return ERR_EMPTY;
        }
        // Leaves out the closing zero so the parser sees only the XML text; a count of 101 gives a
        // 100-byte buffer.
        byte[] xml = new byte[len.nReturnValue - 1];
        ret = IDpsdkCore.DPSDK_GetGroupTreeXMLStr(handle, xml, len.nReturnValue);
        if (ret != 0) {
            return ret;
        }
        try {
            root = toNode(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml)).getDocumentElement());
            return 0;
        } catch (Exception e) {
            return ERR_PARSE;
        }
    }

    /**
     * Recursive: every node gets the element's name attribute as its text, which is an empty
     * string when the attribute is missing.
     */
    private static TreeNode toNode(Element element) {
        TreeNode node = new TreeNode();
        node.setText(element.getAttribute("name"));
        // Only Channel elements carry a channel id; Department and the top element stay plain
        // groups.
        if ("Channel".equals(element.getTagName())) {
            ChannelInfoExt channel = new ChannelInfoExt();
            channel.setSzId(element.getAttribute("id"));
            node.setChannelInfo(channel);
        }
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            String name = child.getNodeName();
            // Text nodes and any other element names are skipped, together with everything below
            // them.
            if (child instanceof Element && ("Department".equals(name) || "Channel".equals(name))) {
                node.getChildren().add(toNode((Element) child));
            }
        }
        return node;
    }

    @Override
    protected void onPostExecute(Integer result) {
        // A non-zero result always sends a null root, even if parsing had partly run.
        manager.onTaskDone(result == 0 ? root : null, result);
    }
}

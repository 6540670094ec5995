// Stand-in for the video platform device SDK (DPSDK): plain in-memory Java written from this
// project's callers, with no platform behind it. DPSDK_Create hands out handle 1; the organisation
// and camera tree is an XML file named by the system property dpsdk.tree (a file path), by default
// /dpsdk-tree.xml on the class path, read at each login. Every call returns 0 on success.
package com.dh.DpsdkCore;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

public class IDpsdkCore {
    public static final String TREE_PROPERTY = "dpsdk.tree";
    public static final int ERR_HANDLE = 1;
    public static final int ERR_LOGIN = 2;
    public static final int ERR_TREE = 3;
    public static final int ERR_CAMERA = 4;
    public static final int ERR_SEQ = 5;
    /** Status passed to the status callback after a login. */
    public static final int STATUS_LOGGED_IN = 1;
    private static final int HANDLE = 1;

    private static boolean created;
    private static boolean loggedIn;
    private static fDPSDKStatusCallback statusCallback;
    private static byte[] treeXml = new byte[0];
    private static byte[] gpsXml = new byte[0];
    private static final Set<String> cameras = new HashSet<>();
    private static final Map<Integer, String> streams = new HashMap<>();
    private static int lastSeq;

    public static synchronized int DPSDK_Create(int type, Return_Value_Info_t handle) {
        created = true;
        handle.nReturnValue = HANDLE;
        return 0;
    }

    public static synchronized int DPSDK_SetDPSDKStatusCallback(int handle, fDPSDKStatusCallback callback) {
        if (!created || handle != HANDLE) {
            return ERR_HANDLE;
        }
        statusCallback = callback;
        return 0;
    }

    /**
     * Any non-empty account is accepted; the tree file is (re)read here.
     */
    public static synchronized int DPSDK_Login(int handle, Login_Info_t info, int timeout) {
        if (!created || handle != HANDLE) {
            return ERR_HANDLE;
        }
        if (info.szUsername == null || info.szUsername.length == 0) {
            return ERR_LOGIN;
        }
        if (!loadTree()) {
            return ERR_TREE;
        }
        loggedIn = true;
        if (statusCallback != null) {
            statusCallback.invoke(handle, STATUS_LOGGED_IN);
        }
        return 0;
    }

    /**
     * The stand-in sends no media, so the type only has to come with a logged-in handle.
     */
    public static synchronized int DPSDK_SetCompressType(int handle, int type) {
        return isLoggedIn(handle) ? 0 : ERR_HANDLE;
    }

    /**
     * The length of the tree file's text plus a closing zero byte.
     */
    public static synchronized int DPSDK_GetGroupTreeXMLStrCount(int handle, Return_Value_Info_t len, int timeout) {
        return count(handle, treeXml, len);
    }

    public static synchronized int DPSDK_GetGroupTreeXMLStr(int handle, byte[] buf, int len) {
        return copy(handle, treeXml, buf, len);
    }

    /**
     * The length of the tree file's Gps element as text plus a closing zero byte; 0 if it has none.
     */
    public static synchronized int DPSDK_AskForLastGpsStatusXMLStrCount(int handle, Return_Value_Info_t len, int timeout) {
        return count(handle, gpsXml, len);
    }

    public static synchronized int DPSDK_AskForLastGpsStatusXMLStr(int handle, byte[] buf, int len) {
        return copy(handle, gpsXml, buf, len);
    }

    public static synchronized int DPSDK_GetChannelInfoById(int handle, byte[] cameraId, Enc_Channel_Info_Ex_t info) {
        if (!isLoggedIn(handle)) {
            return ERR_HANDLE;
        }
        return cameras.contains(text(cameraId)) ? 0 : ERR_CAMERA;
    }

    /**
     * Opens a stream on a known camera and writes its sequence number into seq. No media is sent.
     */
    public static synchronized int DPSDK_GetRealStream(int handle, Return_Value_Info_t seq, Get_RealStream_Info_t info,
                                                       fMediaDataCallback callback, int timeout) {
        if (!isLoggedIn(handle)) {
            return ERR_HANDLE;
        }
        String cameraId = text(info.szCameraId);
        if (!cameras.contains(cameraId)) {
            return ERR_CAMERA;
        }
        seq.nReturnValue = ++lastSeq;
        streams.put(lastSeq, cameraId);
        return 0;
    }

    public static synchronized int DPSDK_CloseRealStreamBySeq(int handle, int seq, int timeout) {
        if (!isLoggedIn(handle)) {
            return ERR_HANDLE;
        }
        return streams.remove(seq) != null ? 0 : ERR_SEQ;
    }

    private static boolean isLoggedIn(int handle) {
        return created && loggedIn && handle == HANDLE;
    }

    private static int count(int handle, byte[] text, Return_Value_Info_t len) {
        if (!isLoggedIn(handle)) {
            return ERR_HANDLE;
        }
        len.nReturnValue = text.length == 0 ? 0 : text.length + 1;
        return 0;
    }

    private static int copy(int handle, byte[] text, byte[] buf, int len) {
        if (!isLoggedIn(handle)) {
            return ERR_HANDLE;
        }
        System.arraycopy(text, 0, buf, 0, Math.min(Math.min(buf.length, len), text.length));
        return 0;
    }

    /** The bytes up to the first zero byte, as UTF-8. */
    private static String text(byte[] bytes) {
        int n = 0;
        while (n < bytes.length && bytes[n] != 0) {
            n++;
        }
        return new String(bytes, 0, n, StandardCharsets.UTF_8);
    }

    private static boolean loadTree() {
        String path = System.getProperty(TREE_PROPERTY);
        try (InputStream in = path != null ? new FileInputStream(path) : IDpsdkCore.class.getResourceAsStream("/dpsdk-tree.xml")) {
            if (in == null) {
                return false;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            byte[] xml = out.toByteArray();
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml));
            cameras.clear();
            NodeList channels = doc.getElementsByTagName("Channel");
            for (int i = 0; i < channels.getLength(); i++) {
                cameras.add(((Element) channels.item(i)).getAttribute("id"));
            }
            NodeList gps = doc.getElementsByTagName("Gps");
            gpsXml = new byte[0];
            if (gps.getLength() > 0) {
                StringWriter w = new StringWriter();
                Transformer t = TransformerFactory.newInstance().newTransformer();
                t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
                t.transform(new DOMSource(gps.item(0)), new StreamResult(w));
                gpsXml = w.toString().getBytes(StandardCharsets.UTF_8);
            }
            treeXml = xml;
            streams.clear();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}

// Stand-in for the video platform's play SDK (stream decoder and renderer): plain in-memory Java
// written from this project's callers. It keeps each port's state; it decodes and draws nothing.
// As in the callers, a nonzero return means success.
package com.company.PlaySDK;

import android.view.SurfaceView;

import java.util.HashMap;
import java.util.Map;

public class IPlaySDK {
    private static int lastPort;
    private static final Map<Integer, Port> ports = new HashMap<>();

    private static class Port {
        boolean open;
        boolean playing;
    }

    public static synchronized int PLAYGetFreePort() {
        ports.put(++lastPort, new Port());
        return lastPort;
    }

    public static synchronized int InitSurface(int port, SurfaceView surface) {
        return ports.containsKey(port) ? 1 : 0;
    }

    public static synchronized int PLAYOpenStream(int port, byte[] fileHeader, int headerLen, int bufSize) {
        Port p = ports.get(port);
        if (p == null || p.open) {
            return 0;
        }
        p.open = true;
        return 1;
    }

    public static synchronized int PLAYPlay(int port, SurfaceView surface) {
        Port p = ports.get(port);
        if (p == null || !p.open) {
            return 0;
        }
        p.playing = true;
        return 1;
    }

    public static synchronized int PLAYPlaySoundShare(int port) {
        Port p = ports.get(port);
        return p != null && p.playing ? 1 : 0;
    }

    public static synchronized int PLAYInputData(int port, byte[] data, int len) {
        Port p = ports.get(port);
        return p != null && p.open ? 1 : 0;
    }

    public static synchronized int PLAYStopSoundShare(int port) {
        return ports.containsKey(port) ? 1 : 0;
    }

    public static synchronized int PLAYStop(int port) {
        Port p = ports.get(port);
        if (p == null) {
            return 0;
        }
        p.playing = false;
        return 1;
    }

    public static synchronized int PLAYCloseStream(int port) {
        Port p = ports.get(port);
        if (p == null || !p.open) {
            return 0;
        }
        p.open = false;
        p.playing = false;
        return 1;
    }
}

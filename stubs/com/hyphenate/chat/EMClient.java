// Stand-in for the chat service SDK (sign-in and messaging): plain in-memory Java written from this
// project's callers. Nothing leaves the process: friend requests and text messages live in lists.
package com.hyphenate.chat;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMClient {
    private static final EMClient instance = new EMClient();

    private EMOptions options;
    private boolean debugMode;
    private final List<FriendRequest> friendRequests = new ArrayList<>();
    private final Map<String, List<Message>> conversations = new HashMap<>();

    public static EMClient getInstance() {
        return instance;
    }

    public synchronized void init(Context context, EMOptions options) {
        this.options = options;
    }

    /**
     * In debug mode every request and message sent is also logged.
     */
    public synchronized void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public synchronized void sendFriendRequest(String name, String reason) {
        friendRequests.add(new FriendRequest(name, reason));
        if (debugMode) {
            Log.d("EMClient", "friend request to " + name + ": " + reason);
        }
    }

    /**
     * The requests sent so far, oldest first (a copy).
     */
    public synchronized List<FriendRequest> getFriendRequests() {
        return new ArrayList<>(friendRequests);
    }

    public synchronized void sendTextMessage(String conversationId, String from, String text) {
        List<Message> messages = conversations.get(conversationId);
        if (messages == null) {
            messages = new ArrayList<>();
            conversations.put(conversationId, messages);
        }
        messages.add(new Message(from, text));
        if (debugMode) {
            Log.d("EMClient", "message to " + conversationId + " from " + from + ": " + text);
        }
    }

    /**
     * The conversation's messages, oldest first (a copy; empty for an unknown id).
     */
    public synchronized List<Message> getMessages(String conversationId) {
        List<Message> messages = conversations.get(conversationId);
        return messages == null ? new ArrayList<Message>() : new ArrayList<>(messages);
    }

    public static class FriendRequest {
        private final String name;
        private final String reason;

        public FriendRequest(String name, String reason) {
            this.name = name;
            this.reason = reason;
        }

        public String getName() {
            return name;
        }

        public String getReason() {
            return reason;
        }
    }

    public static class Message {
        private final String from;
        private final String text;

        public Message(String from, String text) {
            this.from = from;
            this.text = text;
        }

        public String getFrom() {
            return from;
        }

        public String getText() {
            return text;
        }
    }
}

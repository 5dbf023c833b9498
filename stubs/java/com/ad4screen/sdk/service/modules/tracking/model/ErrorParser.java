/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves:
 * com.ad4screen.sdk.service.modules.tracking.model.ErrorParser.
 */
package com.ad4screen.sdk.service.modules.tracking.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the errors of a server answer, {"errors": [{"code": .., "message": ..}, ...]}.
 */
public class ErrorParser {
    private final List<ServerError> errors = new ArrayList<>();

    public ErrorParser parse(String json) throws JSONException {
        errors.clear();
        JSONArray array = new JSONObject(json).optJSONArray("errors");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject error = array.getJSONObject(i);
            errors.add(new ServerError(error.optInt("code"), error.optString("message")));
        }
        return this;
    }

    public List<ServerError> getErrors() {
        return errors;
    }

    /**
     * One error: its code and message.
     */
    public static class ServerError {
        private final int code;
        private final String message;

        public ServerError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}

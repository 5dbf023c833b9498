/*
 * Sends a batch of profile field changes to the device-information web service, and keeps the
 * queued request able to merge and persist. prepareRequest turns the ProfileChanges map into a
 * body of the form {"fields":[{key, action, value}, ...]} and stores it in payload, which
 * getRequestBody returns. toJSON and fromJSON save and restore both payload and the changes under
 * the task's class key. merge folds a newer task's fields into this task's payload, and onSuccess
 * hands the changes to ChangesListener subscribers through the EventDispatcher.
 */
package com.ad4screen.sdk.service.modules.profile;

import android.content.Context;

import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.common.serialization.json.JSONDeserializer;
import com.ad4screen.sdk.common.serialization.json.JSONSerializer;
import com.ad4screen.sdk.common.tasks.WebServiceTask;
import com.ad4screen.sdk.core.EventDispatcher;
import com.ad4screen.sdk.core.webservices.WebService;
import com.ad4screen.sdk.service.modules.tracking.model.ErrorParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Task used to update user informations from a device
 *
 */
public class ProfileUpdateTask extends WebServiceTask
{
    /**
     * Name of current task
     */
    private final String taskName = "com.ad4screen.sdk.service.modules.profile.UpdateDeviceInformationTask";
    /**
     * Payload key for content
     */
    private final String contentKey = "content";
    /**
     * Payload key for preferences
     */
    private final String preferencesKey = "preferences";
    /**
     * Final payload to send to ws
     */
    private String payload;
    /**
     * Profile changes for current object
     */
    private ProfileChanges changes;

    /**
     * Constructor
     *
     * @param context
     * @param changes
     */
    public ProfileUpdateTask(Context context, ProfileChanges changes)
    {
        super(context);
        this.changes = changes;
    }

    @Override
    protected boolean prepareRequest()
    {
        // The update, when deviceInfo asks for one, runs before the sharedId check, so that check
        // reads whatever updateDeviceInfo leaves behind.
        if (deviceInfo.isUpdateRequired())
        {
            updateDeviceInfo();
        }
        // Check data validity
        if (deviceInfo.getSharedId() == null)
        {
            Log.warn("UpdateDeviceInformationTask|No sharedId, skipping user info update");
            // Returning false means no body is built, and payload keeps any earlier value.
            return false;
        }

        // Check if web service is available
        if (!webServices.isAvailable(WebService.UpdateDeviceInformationWebservice))
        {
            Log.debug("Service interruption on UpdateUserPreferencesTask");
            return false;
        }

        // initRequest runs only after both checks pass and before the body is built.
        initRequest();

        try
        {
            JSONObject objUserInformations = new JSONObject();
            JSONArray arrayFields = new JSONArray();
            HashMap<String, ProfileChanges.ChangeOperation> changeset = changes.getChanges();

            // Each map entry becomes one field object. Field order follows HashMap iteration, not
            // necessarily the order in which the changes were made.
            for (String key : (Set<String>) changes.getChanges().keySet())
            {
                JSONObject objField = new JSONObject();
                ProfileChanges.ChangeOperation operation = changeset.get(key);
                try
                {
                    objField.put("key", key);
                    objField.put("action", operation.getAction());
                    // For a delete the value is null, and org.json's put with a null value removes
                    // the key, so delete fields carry no "value" entry.
                    objField.put("value", operation.getValue());
                }
                catch (JSONException e)
                {
                    // A failure on one field is logged, and the object is still appended, possibly
                    // missing keys, instead of the whole body being abandoned.
                    Log.error("JSON exception", e);
                }

                arrayFields.put(objField);
            }
            objUserInformations.put("fields", arrayFields);
            payload = objUserInformations.toString();

            Log.debug("UpdateDeviceInformationTask", objUserInformations);
            return true;
        }
        catch (Exception e)
        {
            // Any other failure, including a null changes object, aborts the request with false.
            Log.error("UpdateDeviceInformationTask|Could not build message to send to Ad4Screen", e);
            return false;
        }
    }

    @Override
    protected String getRequestBody()
    {
        return payload;
    }

    @Override
    protected String getRequestUrl()
    {
        // Endpoint
        return webServices.getUrl(WebService.UpdateDeviceInformationWebservice);
    }

    @Override
    protected void onSuccess(String response)
    {
        Log.debug("UpdateDeviceInformationTask|Profile is successfully updated");
        webServices.reportSuccess(WebService.UpdateDeviceInformationWebservice);

        // Dispatch is skipped when changes is null or empty. That is the case after fromJSON
        // restores a task that has no saved preferences.
        if (changes != null && !changes.isEmpty())
        {
            // Notify listeners about the changes that were sent
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            dispatcher.dispatch(new ProfileUpdateTask.ChangesDelivery(changes));
        }
    }

    @Override
    protected void onError(Throwable error)
    {
        Log.error("UpdateDeviceInformationTask|Profile update failed");
    }

    @Override
    protected boolean handleHttpError(int code, String response)
    {
        // A 500 with a body is parsed for server errors, and only a message containing "unknown
        // fields", matched case-insensitively with Locale.US, returns true here. Any other 500, or
        // a body that fails to parse, falls through to the base class.
        if (code == 500)
        {
            if (response != null)
            {
                Log.error("UpdateDeviceInformationTask|Request succeeded but parameters are invalid, server returned :" + response);
                try
                {
                    // check which error we have
                    ErrorParser errorParser = new ErrorParser();
                    for (ErrorParser.ServerError errorloop : errorParser.parse(response).getErrors())
                    {
                        // Special handling of unknown fields error
                        if (errorloop.getMessage().toLowerCase(Locale.US).contains("unknown fields"))
                        {
                            Log.error("UpdateDeviceInformationTask|Some fields do not exist : " + errorloop.getMessage());
                            return true;
                        }
                    }
                }
                catch (JSONException e)
                {
                    Log.internal("UpdateDeviceInformationTask|Error Parsing failed : " + e.getMessage(), e);
                }
            }
        }
        else if (code >= 400 && code <= 415)
        {
            // Codes 400 through 415 inclusive return true without consulting the base class; for
            // example 404 returns true, while 416 goes to super.
            Log.error("UpdateDeviceInformationTask|Bad request : " + response);
            return true;
        }

        return super.handleHttpError(code, response);
    }

    @Override
    public JSONObject toJSON() throws JSONException
    {
        JSONObject json = super.toJSON();
        JSONObject content = new JSONObject();

        // The built payload is saved as a string, so a restored task can send it without
        // rebuilding it from changes.
        content.put(contentKey, payload);

        // Add the preferences back to the content in the JSON that is saved
        if (changes != null && !changes.isEmpty())
        {
            JSONSerializer preferences = new JSONSerializer();
            // The changes are serialized under "preferences" so that fromJSON can rebuild them,
            // and the success dispatch still has them after a restore.
            content.put(preferencesKey, preferences.serialize(changes));
        }

        // Everything is nested under the taskName key, which fromJSON reads back and getClassKey
        // returns.
        json.put(taskName, content);
        return json;
    }

    @Override
    public WebServiceTask fromJSON(String str) throws JSONException
    {
        super.fromJSON(str);
        // getJSONObject throws JSONException when the taskName entry is missing, so only JSON
        // produced by toJSON restores cleanly.
        JSONObject content = new JSONObject(str).getJSONObject(taskName);
        if (!content.isNull(contentKey))
        {
            payload = content.getString(contentKey);
        }

        // Rebuild the profile changes object
        if (!content.isNull(preferencesKey))
        {
            JSONDeserializer preferences = new JSONDeserializer();
            changes = preferences.deserialize(content.getJSONObject(preferencesKey).toString());
        }
        else
        {
            // Without saved preferences, changes becomes an empty object rather than null, so
            // onSuccess sees it as empty and dispatches nothing.
            changes = new ProfileChanges();
        }

        return this;
    }

    @Override
    protected String getTaskType()
    {
        return WebService.UpdateDeviceInformationWebservice.toString();
    }

    @Override
    public WebServiceTask merge(WebServiceTask newTask)
    {
        // The cast assumes newTask is a ProfileUpdateTask; a ClassCastException here is not caught
        // by the handlers below.
        ProfileUpdateTask t = (ProfileUpdateTask) newTask;
        // controlList_fields gathers this task's keys and controlList gathers newTask's keys.
        // After removeAll, what remains are the keys found only in newTask, and those fields are
        // appended.
        ArrayList<String> controlList_fields = new ArrayList<String>();
        ArrayList<String> controlList = new ArrayList<String>();
        try
        {
            // Both request bodies must already be built. The merged result is written back only to
            // payload; the changes field keeps this task's own map.
            JSONObject userInfosNew = new JSONObject(t.getRequestBody());
            JSONObject userInfos_old = new JSONObject(this.getRequestBody());
            JSONArray Fields_new = userInfosNew.getJSONArray("fields");
            JSONArray Fields_old = userInfos_old.getJSONArray("fields");
            // Stays false only during the first pass of the outer loop, so new keys are collected
            // once rather than once per old field.
            boolean break_condition = false;

            for (int i = 0; i < Fields_old.length(); i++)
            {
                JSONObject field_old = Fields_old.getJSONObject(i);
                controlList_fields.add(field_old.getString("key"));
                // Each old field is compared with every new field. A matching key folds the new
                // action into field_old in place, and this also edits userInfos_old, because
                // getJSONObject returns the stored object.
                for (int j = 0; j < Fields_new.length(); j++)
                {
                    JSONObject field_new = Fields_new.getJSONObject(j);
                    // New keys are only collected during the first pass
                    if (!break_condition)
                        controlList.add(field_new.getString("key"));
                    if (field_old.getString("key").equals(field_new.getString("key")))
                    {
                        // When the old action is set: a new set replaces the value, and increment
                        // or decrement adjust it numerically while keeping the action set. For
                        // example, set "5" then increment "2" gives set "7.0". A delete switches
                        // the action and leaves the old value in place.
                        if (field_old.getString("action").equals("set"))
                        {
                            if (field_new.getString("action").equals("set"))
                            {
                                field_old.put("value", field_new.getString("value"));
                                continue;
                            }
                            if (field_new.getString("action").equals("increment"))
                            {
                                Double valFieldAn = Double.parseDouble(field_old.getString("value"));
                                Double valFieldNew = Double.parseDouble(field_new.getString("value"));
                                field_old.put("value", Double.toString(Double.valueOf(valFieldAn.doubleValue() + valFieldNew.doubleValue())));
                                continue;
                            }
                            if (field_new.getString("action").equals("decrement"))
                            {
                                Double valFieldAn = Double.parseDouble(field_old.getString("value"));
                                Double valFieldNew = Double.parseDouble(field_new.getString("value"));
                                field_old.put("value", Double.toString(Double.valueOf(valFieldAn.doubleValue() - valFieldNew.doubleValue())));
                                continue;
                            }
                            if (field_new.getString("action").equals("delete"))
                            {
                                field_old.put("action", "delete");
                            }
                            continue;
                        }
                        // When the old action is increment: a set replaces it outright, an
                        // increment adds, and a decrement subtracts. The action flips to decrement
                        // when the result is negative; for example, increment 3 then decrement 5
                        // gives -2, stored as decrement "2.0".
                        if (field_old.getString("action").equals("increment"))
                        {
                            if (field_new.getString("action").equals("set"))
                            {
                                field_old.put("action", "set");
                                field_old.put("value", field_new.getString("value"));
                                continue;
                            }
                            if (field_new.getString("action").equals("increment"))
                            {
                                Double valFieldAn = Double.parseDouble(field_old.getString("value"));
                                Double valFieldNew = Double.parseDouble(field_new.getString("value"));
                                field_old.put("value", Double.toString(Double.valueOf(valFieldAn.doubleValue() + valFieldNew.doubleValue())));
                                continue;
                            }
                            if (field_new.getString("action").equals("decrement"))
                            {
                                Double valFieldAn = Double.parseDouble(field_old.getString("value"));
                                Double valFieldNew = Double.parseDouble(field_new.getString("value"));
                                Double dfr = Double.valueOf(valFieldAn.doubleValue() - valFieldNew.doubleValue());
                                if (dfr >= 0.0D)
                                {
                                    field_old.put("value", Double.toString(dfr.doubleValue()));
                                }
                                else
                                {
                                    field_old.put("action", "decrement");
                                    field_old.put("value", Double.toString(Math.abs(dfr.doubleValue())));
                                }
                                continue;
                            }
                            if (field_new.getString("action").equals("delete"))
                            {
                                field_old.put("action", "delete");
                            }
                            continue;
                        }
                        // When the old action is decrement, the logic mirrors the increment case:
                        // an increment's amount minus the old amount, if not negative, becomes an
                        // increment. For example, decrement 3 then increment 5 gives increment
                        // "2.0", while decrement 5 then increment 3 stays decrement "2.0". Two
                        // decrements add up.
                        if (field_old.getString("action").equals("decrement"))
                        {
                            if (field_new.getString("action").equals("set"))
                            {
                                field_old.put("action", "set");
                                field_old.put("value", field_new.getString("value"));
                                continue;
                            }
                            if (field_new.getString("action").equals("increment"))
                            {
                                Double valFieldAn = Double.parseDouble(field_old.getString("value"));
                                Double valFieldNew = Double.parseDouble(field_new.getString("value"));
                                Double dfr = Double.valueOf(valFieldNew.doubleValue() - valFieldAn.doubleValue());
                                if (dfr >= 0.0D)
                                {
                                    field_old.put("action", "increment");
                                    field_old.put("value", Double.toString(dfr.doubleValue()));
                                }
                                else
                                {
                                    field_old.put("value", Double.toString(Math.abs(dfr.doubleValue())));
                                }
                                continue;
                            }
                            if (field_new.getString("action").equals("decrement"))
                            {
                                Double valFieldAn = Double.parseDouble(field_old.getString("value"));
                                Double valFieldNew = Double.parseDouble(field_new.getString("value"));
                                field_old.put("value", Double.toString(Double.valueOf(valFieldAn.doubleValue() + valFieldNew.doubleValue()).doubleValue()));
                                continue;
                            }
                            if (field_new.getString("action").equals("delete"))
                            {
                                field_old.put("action", "delete");
                            }
                            continue;
                        }
                        // When the old action is delete: a new set, increment or decrement is
                        // taken over as it stands, with its value, and a second delete changes
                        // nothing.
                        if (field_old.getString("action").equals("delete"))
                        {
                            if (field_new.getString("action").equals("set"))
                            {
                                field_old.put("action", "set");
                                field_old.put("value", field_new.getString("value"));
                                continue;
                            }
                            if (field_new.getString("action").equals("increment"))
                            {
                                field_old.put("action", "increment");
                                field_old.put("value", field_new.getString("value"));
                                continue;
                            }
                            if (field_new.getString("action").equals("decrement"))
                            {
                                field_old.put("action", "decrement");
                                field_old.put("value", field_new.getString("value"));
                                continue;
                            }
                            if (field_new.getString("action").equals("delete"))
                            {
                                continue;
                            }
                        }
                    }
                }
                // Set after the first outer iteration so that later passes skip collecting new
                // keys.
                break_condition = true;
            }
            // Append fields that only exist in the new task
            if (!break_condition)
            {
                for (int j = 0; j < Fields_new.length(); j++)
                {
                    controlList.add(Fields_new.getJSONObject(j).getString("key"));
                }
            }
            // removeAll drops every new key that also appears among the old keys. The remaining
            // fields are appended unchanged, in newTask's order.
            controlList.removeAll(controlList_fields);
            if (controlList.size() > 0)
            {
                for (int i = 0; i < Fields_new.length(); i++)
                {
                    JSONObject field_new = Fields_new.getJSONObject(i);
                    for (int j = 0; j < controlList.size(); j++)
                    {
                        if (field_new.getString("key").equals(controlList.get(j)))
                        {
                            Fields_old.put(field_new);
                            // The break appends each new field at most once, even if its key
                            // occurs more than once in controlList.
                            break;
                        }
                    }
                }
            }
            // Reached only when the whole merge succeeds. On an exception, payload keeps its
            // pre-merge text, and the partial edits live only in the parsed copy.
            payload = userInfos_old.toString();
        }
        catch (JSONException e)
        {
            Log.internal("Failed to merge " + getTaskType(), e);
        }
        catch (NullPointerException e)
        {
            Log.internal("Failed to merge " + getTaskType(), e);
        }
        // In every case the older task is returned as the merged result.
        return this;
    }

    @Override
    public String getClassKey()
    {
        // The same key that toJSON nests its content under and fromJSON reads back.
        return taskName;
    }

    /**
     * Notifies listener of latest changes sent to the webservice
     *
     */
    public static final class ChangesDelivery implements EventDispatcher.Event<ProfileUpdateTask.ChangesListener>
    {
        /**
         * Holds the instance it was given, so listeners get the same ProfileChanges object the
         * task sent.
         */
        private final ProfileChanges changes;

        public ChangesDelivery(ProfileChanges changes)
        {
            this.changes = changes;
        }

        @Override
        public void dispatchTo(ProfileUpdateTask.ChangesListener listener)
        {
            listener.deliver(changes);
        }
    }

    /**
     * Interface for listener that need to know latest changes sent to the webservice
     *
     */
    public interface ChangesListener
    {
        /**
         * Receives the ProfileChanges that the completed task carried when its request succeeded.
         */
        void deliver(ProfileChanges changes);
    }
}

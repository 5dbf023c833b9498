package com.ad4screen.sdk.service.modules.permissions.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * Parses JSON object into string array of permissions
 *
 */
public class PermissionsParser
{
    /**
     * Array of permissions
     */
    public String[] permissions;

    /**
     * Default constructor
     */
    public PermissionsParser()
    {
    }

    /**
    * Parses JSON object containing a permissions key
    *
    * @param json JSONObject containing all permissions
    * @return string array of permissions
    * @throws JSONException when parsing fails
    */
    public String[] parsePermissions(JSONObject json) throws JSONException
    {
        // Fails with JSONException when the "permissions" key is missing or is not an array, so a
        // null array never reaches the overload below.
        return parsePermissions(json.getJSONArray("permissions"));
    }

    /**
    * Parses JSON array of permission
    *
    * @param json JSONArray containing all permissions
    * @return string array of permissions
    * @throws JSONException when parsing fails
    */
    public String[] parsePermissions(JSONArray json) throws JSONException
    {
        // A null array gives a null result rather than an empty array, so callers must check for
        // null.
        if(json == null)
        {
            return null;
        }

        // The result is also stored in the public field, so the last parsed list stays readable
        // after the call.
        permissions = new String[json.length()];
        for(int i =0; i<permissions.length; i++)
        {
            // Throws JSONException if an element cannot be read as a string, leaving the public
            // field partly filled.
            permissions[i] = json.getString(i);
        }
        return permissions;
    }


}

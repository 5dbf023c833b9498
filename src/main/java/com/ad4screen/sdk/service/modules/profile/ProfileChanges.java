/*
 * Collects pending profile edits as a map from field key to one ChangeOperation, which holds an
 * action name and an optional string value. Each of setValue, remove, increment and decrement
 * ignores null or empty keys and replaces any earlier operation for the same key, so only the
 * latest call per key survives. The map crosses process boundaries as a Parcel: writeMap writes
 * the outer map, and each entry is rebuilt through ChangeOperation's own CREATOR.
 */
package com.ad4screen.sdk.service.modules.profile;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 *
 * Class used to hold changes to add/set or remove from a user profile
 *
 */
public class ProfileChanges implements Parcelable
{

    public static final Creator<ProfileChanges> CREATOR = new Creator<ProfileChanges>()
    {
        @Override
        public ProfileChanges createFromParcel(Parcel in)
        {
            return new ProfileChanges(in);
        }

        @Override
        public ProfileChanges[] newArray(int size)
        {
            return new ProfileChanges[size];
        }
    };
    /**
     * Changes by key
     */
    private HashMap<String, ChangeOperation> changes = null;

    /**
     * Default constructor
     */
    public ProfileChanges()
    {
        super();
        changes = new HashMap<String, ChangeOperation>();
    }

    /**
     * Parcel constructor
     *
     * @param in
     */
    protected ProfileChanges(Parcel in)
    {
        // readHashMap needs a class loader that can find ChangeOperation, because the map was
        // written by writeMap and its values are Parcelable.
        this.changes = in.readHashMap(getClass().getClassLoader());
    }

    public HashMap getChanges()
    {
        // Returns the live map rather than a copy, so callers see later edits and can alter
        // pending changes directly.
        return changes;
    }

    public void setValue(String key, String value)
    {
        if(key != null && !key.isEmpty())
        {
            changes.put(key, new ChangeOperation("set",value));
        }
    }

    public void remove(String key)
    {
        if(key != null && !key.isEmpty())
        {
            // A delete carries a null value, so anything that reads the value of an operation must
            // allow for null.
            changes.put(key, new ChangeOperation("delete",null));
        }
    }

    public void increment(String key, double value)
    {
        if(key != null && !key.isEmpty())
        {
            // The amount is stored as text through String.valueOf, so increment("score", 2)
            // records "2.0", not "2".
            changes.put(key, new ChangeOperation("increment",String.valueOf(value)));
        }
    }

    public void decrement(String key, double value)
    {
        if(key != null && !key.isEmpty())
        {
            changes.put(key, new ChangeOperation("decrement",String.valueOf(value)));
        }
    }

    public boolean isEmpty()
    {
        return changes.isEmpty();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeMap(changes);
    }

    /**
     * Class holding profile change operation (set|delete|increment|decrement)
     */
    public static class ChangeOperation implements Parcelable
    {
        public static final Creator<ChangeOperation> CREATOR = new Creator<ChangeOperation>()
        {
            @Override
            public ChangeOperation createFromParcel(Parcel in)
            {
                return new ChangeOperation(in);
            }

            @Override
            public ChangeOperation[] newArray(int size)
            {
                return new ChangeOperation[size];
            }
        };
        private String action = null;
        private String value = null;

        /**
         * Parcel constructor
         *
         * @param in values to recreate object
         */
        protected ChangeOperation(Parcel in)
        {
            // Reads in the same order writeToParcel writes, action then value; reordering either
            // side would swap the two strings.
            this.action = in.readString();
            this.value = in.readString();
        }

        public ChangeOperation(String action, String value)
        {
            this.action = action;
            this.value = value;
        }

        public String getAction()
        {
            return action;
        }

        public String getValue()
        {
            return value;
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(this.action);
            dest.writeString(this.value);
        }
    }

}

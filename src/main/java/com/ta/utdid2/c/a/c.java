package com.ta.utdid2.c.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.ta.utdid2.b.a.h;

import java.io.File;
import java.util.Map;
import java.util.Set;

public final class c
{
    private String name = "";
    private String directoryName = "";
    private boolean unusedFlag = false;
    private boolean storageReadable = false;
    private boolean storageWritable = false;
    private SharedPreferences preferences = null;
    private b fileStore = null;
    private SharedPreferences.Editor preferencesEditor = null;
    private b.a fileStoreEditor = null;
    private Context context = null;
    private d storeDirectory = null;
    private boolean preferFileStore = false;

    /**
     * Loads the preferences named name. When external storage is readable, it also opens fileStore
     * under directory directoryName and reconciles the two through their "t2" stamps.
     */
    public c(Context context, String directoryName, String name)
    {
        this.unusedFlag = false;
        this.preferFileStore = true;
        this.name = name;
        this.directoryName = directoryName;
        this.context = context;
        long preferencesStamp;
        if (context != null)
        {
            this.preferences = context.getSharedPreferences(name, 0);
            preferencesStamp = this.preferences.getLong("t", 0L);
        }
        else
        {
            preferencesStamp = 0L;
        }
        String storageState = getStorageState();
        if (!h.isEmpty(storageState))
        {
            // "mounted" sets both storageReadable and storageWritable, "mounted_ro" sets only
            // storageReadable, and any other or empty state clears both.
            if (storageState.equals("mounted"))
            {
                this.storageWritable = true;
                this.storageReadable = true;
            }
            else if (storageState.equals("mounted_ro"))
            {
                this.storageReadable = true;
                this.storageWritable = false;
            }
            else
            {
                this.storageWritable = false;
                this.storageReadable = false;
            }
        }
        else
        {
            this.storageWritable = false;
            this.storageReadable = false;
        }
        long fileStoreStamp;
        // Reconciles only when storage is readable or writable, a context exists and
        // directoryName is not empty; otherwise fileStoreStamp stays 0.
        if ((this.storageReadable || this.storageWritable) && context != null && !h.isEmpty(directoryName))
        {
            this.storeDirectory = openStoreDirectory(directoryName);
            if (this.storeDirectory != null)
            {
                fileStoreStamp = 0L;
                try
                {
                    this.fileStore = this.storeDirectory.open(name);
                    fileStoreStamp = this.fileStore.getLong("t");
                    preferencesStamp = this.preferences.getLong("t2", 0L);
                    fileStoreStamp = this.fileStore.getLong("t2");
                    // the copy with the newer "t2" stamp overwrites the other one
                    if (preferencesStamp < fileStoreStamp && preferencesStamp > 0L)
                    {
                        copy(this.preferences, this.fileStore);
                        this.fileStore = this.storeDirectory.open(name);
                    }
                    else if (preferencesStamp > fileStoreStamp && fileStoreStamp > 0L)
                    {
                        copy(this.fileStore, this.preferences);
                        this.preferences = context.getSharedPreferences(name, 0);
                    }
                    else if (preferencesStamp == 0L && fileStoreStamp > 0L)
                    {
                        copy(this.fileStore, this.preferences);
                        this.preferences = context.getSharedPreferences(name, 0);
                    }
                    else if (fileStoreStamp == 0L && preferencesStamp > 0L)
                    {
                        copy(this.preferences, this.fileStore);
                        this.fileStore = this.storeDirectory.open(name);
                    }
                    else if (preferencesStamp == fileStoreStamp)
                    {
                        copy(this.preferences, this.fileStore);
                        this.fileStore = this.storeDirectory.open(name);
                    }
                }
                catch (Exception e)
                {
                }
            }
            else
            {
                fileStoreStamp = 0L;
            }
        }
        else
        {
            fileStoreStamp = 0L;
        }
        // this.preferFileStore is always true here, so a fresh "t2" is written to preferences and
        // through fileStore only when neither copy had a stamp.
        if (preferencesStamp != fileStoreStamp || preferencesStamp == 0L && fileStoreStamp == 0L)
        {
            long currentTimeMillis = System.currentTimeMillis();
            if (!this.preferFileStore || this.preferFileStore && preferencesStamp == 0L && fileStoreStamp == 0L)
            {
                if (this.preferences != null)
                {
                    SharedPreferences.Editor editor = this.preferences.edit();
                    editor.putLong("t2", currentTimeMillis);
                    editor.commit();
                }
                try
                {
                    if (this.fileStore != null)
                    {
                        b.a storeEditor = this.fileStore.edit();
                        storeEditor.putLong("t2", currentTimeMillis);
                        storeEditor.commit();
                    }
                }
                catch (Exception e)
                {
                }
            }
        }
    }

    /**
     * Writes every String, int, long, float and boolean entry of preferences to fileStore, then
     * commits. Other value types, such as string sets, are skipped. Nothing happens if an
     * argument is null.
     */
    private static void copy(SharedPreferences preferences, b fileStore)
    {
        if (preferences != null && fileStore != null)
        {
            b.a editor = fileStore.edit();
            if (editor != null)
            {
                editor.clear();
                for (Map.Entry entry : preferences.getAll().entrySet())
                {
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof String)
                    {
                        editor.putString(key, (String) value);
                        continue;
                    }
                    if (value instanceof Integer)
                    {
                        editor.putInt(key, ((Integer) value).intValue());
                        continue;
                    }
                    if (value instanceof Long)
                    {
                        editor.putLong(key, ((Long) value).longValue());
                        continue;
                    }
                    if (value instanceof Float)
                    {
                        editor.putFloat(key, ((Float) value).floatValue());
                        continue;
                    }
                    if (value instanceof Boolean)
                    {
                        editor.putBoolean(key, ((Boolean) value).booleanValue());
                    }
                }
                editor.commit();
            }
        }
    }

    /**
     * Clears preferences, then refills them from fileStore using the same five types, dropping any
     * other values. The commit happens once, at the end.
     */
    private static void copy(b fileStore, SharedPreferences preferences)
    {
        if (fileStore != null && preferences != null)
        {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null)
            {
                editor.clear();
                for (Map.Entry entry : (Set<Map.Entry>) fileStore.getAll().entrySet())
                {
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof String)
                    {
                        editor.putString(key, (String) value);
                        continue;
                    }
                    if (value instanceof Integer)
                    {
                        editor.putInt(key, (Integer) value);
                        continue;
                    }
                    if (value instanceof Long)
                    {
                        editor.putLong(key, (Long) value);
                        continue;
                    }
                    if (value instanceof Float)
                    {
                        editor.putFloat(key, (Float) value);
                        continue;
                    }
                    if (value instanceof Boolean)
                    {
                        editor.putBoolean(key, (Boolean) value);
                    }
                }
                editor.commit();
            }
        }
    }

    /**
     * Builds the external storage root plus File.separator plus directoryName, creating missing
     * directories. It caches the resulting d in storeDirectory and returns null when there is no
     * storage root.
     */
    private d openStoreDirectory(String directoryName)
    {
        d directory = null;
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        File file;
        if (externalStorageDirectory != null)
        {
            file = new File(String.format("%s%s%s", externalStorageDirectory.getAbsolutePath(), File.separator, directoryName));
            if (!file.exists())
                file.mkdirs();
        }
        else
        {
            file = null;
        }
        if (file != null)
        {
            this.storeDirectory = new d(file.getAbsolutePath());
            directory = this.storeDirectory;
        }
        return directory;
    }

    /**
     * Returns "" when reading the storage state throws NullPointerException.
     */
    private static String getStorageState()
    {
        String storageState = "";
        try
        {
            storageState = Environment.getExternalStorageState();
        }
        catch (NullPointerException e)
        {
        }
        return storageState;
    }

    /**
     * Returns false when fileStore is null; when its file is gone it also calls commit().
     */
    private boolean checkFileStore()
    {
        boolean exists;
        if (this.fileStore != null)
        {
            exists = this.fileStore.exists();
            if (!exists)
                commit();
        }
        else
        {
            exists = false;
        }
        return exists;
    }

    /**
     * Runs checkFileStore() first, which may call commit(). The value in preferences wins unless
     * it is empty; fileStore is tried next, and "" results when fileStore is null.
     */
    public final String getString(String key)
    {
        checkFileStore();
        String value;
        if (this.preferences != null)
        {
            value = this.preferences.getString(key, "");
            if (!h.isEmpty(value))
                return value;
        }
        if (this.fileStore != null)
            value = this.fileStore.getString(key, "");
        else
            value = "";
        return value;
    }

    public final void putString(String key, String value)
    {
        // Key "t" is never accepted here.
        if (!h.isEmpty(key) && !key.equals("t"))
        {
            if (this.preferencesEditor == null && this.preferences != null)
                this.preferencesEditor = this.preferences.edit();
            // The editor for fileStore is created only when storageWritable was set in the
            // constructor.
            if (this.storageWritable && this.fileStoreEditor == null && this.fileStore != null)
                this.fileStoreEditor = this.fileStore.edit();
            checkFileStore();
            // Edits are buffered in preferencesEditor and fileStoreEditor and persist only when
            // commit() commits them.
            if (this.preferencesEditor != null)
                this.preferencesEditor.putString(key, value);
            if (this.fileStoreEditor != null)
                this.fileStoreEditor.putString(key, value);
        }
    }

    /**
     * Returns false if committing preferences' edits fails, or if the edits for an existing
     * fileStore fail to save.
     */
    public final boolean commit()
    {
        boolean success = true;
        long currentTimeMillis = System.currentTimeMillis();
        if (this.preferencesEditor != null)
        {
            // this.preferFileStore stays true after construction, so "t" is never written here.
            if (!this.preferFileStore && this.preferences != null)
                this.preferencesEditor.putLong("t", currentTimeMillis);
            if (!this.preferencesEditor.commit())
                success = false;
        }
        // preferences are reloaded after the commit.
        if (this.preferences != null && this.context != null)
            this.preferences = this.context.getSharedPreferences(this.name, 0);
        String storageState = getStorageState();
        if (!h.isEmpty(storageState))
        {
            if (storageState.equals("mounted"))
            {
                if (this.fileStore == null)
                {
                    // fileStore is created on the first call made while storage is mounted.
                    d directory = openStoreDirectory(this.directoryName);
                    if (directory != null)
                    {
                        this.fileStore = directory.open(this.name);
                        // this.preferFileStore is always true here, so fileStore's entries are
                        // copied over preferences.
                        if (!this.preferFileStore)
                            copy(this.preferences, this.fileStore);
                        else
                            copy(this.fileStore, this.preferences);
                        this.fileStoreEditor = this.fileStore.edit();
                    }
                }
                else if (this.fileStoreEditor != null && !this.fileStoreEditor.commit())
                {
                    success = false;
                }
            }
            // && binds tighter than ||, so fileStore is reloaded on "mounted" always, but on
            // "mounted_ro" only when fileStore is already set.
            if (storageState.equals("mounted") || storageState.equals("mounted_ro") && this.fileStore != null)
            {
                try
                {
                    if (this.storeDirectory != null)
                        this.fileStore = this.storeDirectory.open(this.name);
                }
                catch (Exception e)
                {
                }
            }
        }
        return success;
    }
}

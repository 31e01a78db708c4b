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
    private String a = "";
    private String b = "";
    private boolean c = false;
    private boolean d = false;
    private boolean e = false;
    private SharedPreferences f = null;
    private b g = null;
    private SharedPreferences.Editor h_3 = null;
    private b.a i = null;
    private Context j = null;
    private d k = null;
    private boolean l = false;

    /**
     * Loads the preferences named a1. When external storage is readable, it also opens g under
     * directory b1 and reconciles the two through their "t2" stamps.
     */
    public c(Context j, String b1, String a1)
    {
        this.c = false;
        this.l = true;
        this.a = a1;
        this.b = b1;
        this.j = j;
        long l;
        if (j != null)
        {
            this.f = j.getSharedPreferences(a1, 0);
            l = this.f.getLong("t", 0L);
        }
        else
        {
            l = 0L;
        }
        String s = b();
        if (!h.a(s))
        {
            // "mounted" sets both d and e, "mounted_ro" sets only d, and any other or empty state
            // clears both.
            if (s.equals("mounted"))
            {
                this.e = true;
                this.d = true;
            }
            else if (s.equals("mounted_ro"))
            {
                this.d = true;
                this.e = false;
            }
            else
            {
                this.e = false;
                this.d = false;
            }
        }
        else
        {
            this.e = false;
            this.d = false;
        }
        long l1;
        // Reconciles only when d or e is set, a context exists and h.a(b1) is false; otherwise l1
        // stays 0.
        if ((this.d || this.e) && j != null && !h.a(b1))
        {
            this.k = b(b1);
            if (this.k != null)
            {
                l1 = 0L;
                try
                {
                    this.g = this.k.a(a1);
                    l1 = this.g.a("t");
                    l = this.f.getLong("t2", 0L);
                    l1 = this.g.a("t2");
                    // the copy with the newer "t2" stamp overwrites the other one
                    if (l < l1 && l > 0L)
                    {
                        a(this.f, this.g);
                        this.g = this.k.a(a1);
                    }
                    else if (l > l1 && l1 > 0L)
                    {
                        a(this.g, this.f);
                        this.f = j.getSharedPreferences(a1, 0);
                    }
                    else if (l == 0L && l1 > 0L)
                    {
                        a(this.g, this.f);
                        this.f = j.getSharedPreferences(a1, 0);
                    }
                    else if (l1 == 0L && l > 0L)
                    {
                        a(this.f, this.g);
                        this.g = this.k.a(a1);
                    }
                    else if (l == l1)
                    {
                        a(this.f, this.g);
                        this.g = this.k.a(a1);
                    }
                }
                catch (Exception e)
                {
                }
            }
            else
            {
                l1 = 0L;
            }
        }
        else
        {
            l1 = 0L;
        }
        // this.l is always true here, so a fresh "t2" is written to f and through g only when
        // neither copy had a stamp.
        if (l != l1 || l == 0L && l1 == 0L)
        {
            long currentTimeMillis = System.currentTimeMillis();
            if (!this.l || this.l && l == 0L && l1 == 0L)
            {
                if (this.f != null)
                {
                    SharedPreferences.Editor editor = this.f.edit();
                    editor.putLong("t2", currentTimeMillis);
                    editor.commit();
                }
                try
                {
                    if (this.g != null)
                    {
                        b.a a2 = this.g.c();
                        a2.a("t2", currentTimeMillis);
                        a2.b();
                    }
                }
                catch (Exception e)
                {
                }
            }
        }
    }

    /**
     * Writes every String, int, long, float and boolean entry of preferences through b1.c(), then
     * calls b(). Other value types, such as string sets, are skipped. Nothing happens if an
     * argument is null.
     */
    private static void a(SharedPreferences preferences, b b1)
    {
        if (preferences != null && b1 != null)
        {
            b.a a1 = b1.c();
            if (a1 != null)
            {
                a1.a();
                for (Map.Entry entry : preferences.getAll().entrySet())
                {
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof String)
                    {
                        a1.a(key, (String) value);
                        continue;
                    }
                    if (value instanceof Integer)
                    {
                        a1.a(key, ((Integer) value).intValue());
                        continue;
                    }
                    if (value instanceof Long)
                    {
                        a1.a(key, ((Long) value).longValue());
                        continue;
                    }
                    if (value instanceof Float)
                    {
                        a1.a(key, ((Float) value).floatValue());
                        continue;
                    }
                    if (value instanceof Boolean)
                    {
                        a1.a(key, ((Boolean) value).booleanValue());
                    }
                }
                a1.b();
            }
        }
    }

    /**
     * Clears preferences, then refills them from b1.b() using the same five types, dropping any
     * other values. The commit happens once, at the end.
     */
    private static void a(b b1, SharedPreferences preferences)
    {
        if (b1 != null && preferences != null)
        {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null)
            {
                editor.clear();
                for (Map.Entry entry : (Set<Map.Entry>) b1.b().entrySet())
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
     * Builds the external storage root plus File.separator plus s, creating missing directories.
     * It caches the resulting d in k and returns null when there is no storage root.
     */
    private d b(String s)
    {
        d d1 = null;
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        File file;
        if (externalStorageDirectory != null)
        {
            file = new File(String.format("%s%s%s", externalStorageDirectory.getAbsolutePath(), File.separator, s));
            if (!file.exists())
                file.mkdirs();
        }
        else
        {
            file = null;
        }
        if (file != null)
        {
            this.k = new d(file.getAbsolutePath());
            d1 = this.k;
        }
        return d1;
    }

    /**
     * Returns "" when reading the storage state throws NullPointerException.
     */
    private static String b()
    {
        String s = "";
        try
        {
            s = Environment.getExternalStorageState();
        }
        catch (NullPointerException e)
        {
        }
        return s;
    }

    /**
     * Returns false when g is null; when g.a() is false it also calls a().
     */
    private boolean c()
    {
        boolean a1;
        if (this.g != null)
        {
            a1 = this.g.a();
            if (!a1)
                a();
        }
        else
        {
            a1 = false;
        }
        return a1;
    }

    /**
     * Runs c() first, which may call a(). The value in f wins unless h.a rejects it; g is tried
     * next, and "" results when g is null.
     */
    public final String a(String s)
    {
        c();
        String string;
        if (this.f != null)
        {
            string = this.f.getString(s, "");
            if (!h.a(string))
                return string;
        }
        if (this.g != null)
            string = this.g.a(s, "");
        else
            string = "";
        return string;
    }

    public final void a(String s, String s1)
    {
        // Key "t" is never accepted here.
        if (!h.a(s) && !s.equals("t"))
        {
            if (this.h_3 == null && this.f != null)
                this.h_3 = this.f.edit();
            // The editor for g is created only when e was set in the constructor.
            if (this.e && this.i == null && this.g != null)
                this.i = this.g.c();
            c();
            // Edits are buffered in h_3 and i and persist only when a() commits them.
            if (this.h_3 != null)
                this.h_3.putString(s, s1);
            if (this.i != null)
                this.i.a(s, s1);
        }
    }

    /**
     * Returns false if committing f's edits fails, or if the edits for an existing g fail to save.
     */
    public final boolean a()
    {
        boolean z = true;
        long currentTimeMillis = System.currentTimeMillis();
        if (this.h_3 != null)
        {
            // this.l stays true after construction, so "t" is never written here.
            if (!this.l && this.f != null)
                this.h_3.putLong("t", currentTimeMillis);
            if (!this.h_3.commit())
                z = false;
        }
        // f is reloaded after the commit.
        if (this.f != null && this.j != null)
            this.f = this.j.getSharedPreferences(this.a, 0);
        String s = b();
        if (!h.a(s))
        {
            if (s.equals("mounted"))
            {
                if (this.g == null)
                {
                    // g is created on the first call made while storage is mounted.
                    d d1 = b(this.b);
                    if (d1 != null)
                    {
                        this.g = d1.a(this.a);
                        // this.l is always true here, so g's entries are copied over f.
                        if (!this.l)
                            a(this.f, this.g);
                        else
                            a(this.g, this.f);
                        this.i = this.g.c();
                    }
                }
                else if (this.i != null && !this.i.b())
                {
                    z = false;
                }
            }
            // && binds tighter than ||, so g is reloaded on "mounted" always, but on "mounted_ro"
            // only when g is already set.
            if (s.equals("mounted") || s.equals("mounted_ro") && this.g != null)
            {
                try
                {
                    if (this.k != null)
                        this.g = this.k.a(this.a);
                }
                catch (Exception e)
                {
                }
            }
        }
        return z;
    }
}

/*
 * Small file helpers for quiet closing, telling local URIs from web URIs, reading text files as
 * UTF-8 and deleting directory trees. Both readers close through closeQuietly. On an IOException
 * they return whatever was read before the failure.
 */
package com.longtailvideo.jwplayer.utils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class FileUtils
{
    // closes every given closeable
    public static void closeQuietly(Closeable... closeables)
    {
        // Null entries are skipped, and a failure to close one does not stop the rest from being
        // closed.
        for (int i = 0; i < closeables.length; ++i)
        {
            Closeable closeable = closeables[i];

            if (closeable != null)
            {
                try
                {
                    closeable.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }

    }

    public static boolean isLocalPath(String uri)
    {
        return !uri.startsWith("http://") && !uri.startsWith("https://");
    }

    public static String readFileToString(File file)
    {
        StringBuilder out = new StringBuilder();
        BufferedReader br = null;

        try
        {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));

            String line;
            while ((line = br.readLine()) != null)
            {
                // Every line gets a trailing newline, so the result always ends with one unless
                // the file is empty, and CRLF line endings come out as LF.
                out.append(line).append("\n");
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            closeQuietly(br);
        }

        return out.toString();
    }

    public static List<String> readFileLines(File file)
    {
        List<String> result = new ArrayList<>();
        BufferedReader br = null;

        try
        {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));

            String line;
            while ((line = br.readLine()) != null)
            {
                result.add(line);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            closeQuietly(br);
        }

        return result;
    }

    public static boolean deleteRecursively(File file)
    {
        boolean success = true;

        if (file.isDirectory())
        {
            for (File child : file.listFiles())
            {
                // Once one child fails, && short-circuits: the remaining children are not tried
                // and the directory itself is not deleted.
                success = success && deleteRecursively(child);
            }
        }

        return success && file.delete();
    }
}

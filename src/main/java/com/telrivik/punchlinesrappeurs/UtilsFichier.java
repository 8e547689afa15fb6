/*
 * Reads a raw resource as UTF-8, line by line, and returns it either as one string or as a list of
 * lines. Each literal backslash-n pair becomes a real newline, and blank lines are skipped when
 * removeVide is true. If reading fails, each method returns whatever it had collected up to that
 * point. A missing file also shows a toast.
 */
package com.telrivik.punchlinesrappeurs;

import android.content.Context;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UtilsFichier {


    public static String lectureRawFile(Context mContext, int rawFile, boolean removeVide) {
        InputStream inputStreamRaw;
        InputStreamReader inputStreamReader;
        BufferedReader bufferedReader;
        String content = "";
        try {
            inputStreamRaw = mContext.getResources().openRawResource(rawFile);
            inputStreamReader = new InputStreamReader(inputStreamRaw, "UTF-8");
            bufferedReader = new BufferedReader(inputStreamReader);

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // The two characters backslash and n become one newline, so a single line of the
                // file can carry multi-line text.
                String replaceAll = line.replace("\\n", "\n");
                // Blankness is tested after conversion and trimming, so a line holding only spaces
                // is skipped when removeVide is true.
                if (removeVide && StringUtils.isEmpty(replaceAll.trim())) {
                    continue;
                }
                // Each kept line gets a trailing newline. Lines "a" and "b" give "a\nb\n", and a
                // resource with no kept lines gives "".
                content += replaceAll + "\n";
            }
            bufferedReader.close();
            inputStreamReader.close();
            return content;

        } catch (FileNotFoundException e) {
            Toast.makeText(mContext, "Echec pendant la lecture du fichier", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        return content;
    }


    /**
     * Uses the same reading rules as lectureRawFile but returns one entry per kept line, with no
     * line terminator added.
     */
    public static List<String> lectureRawFileList(Context mContext, int rawFile, boolean removeVide) {
        InputStream inputStreamRaw;
        InputStreamReader inputStreamReader;
        BufferedReader bufferedReader;
        List<String> listResult = new ArrayList<>();

        try {
            inputStreamRaw = mContext.getResources().openRawResource(rawFile);
            inputStreamReader = new InputStreamReader(inputStreamRaw, "UTF-8");
            bufferedReader = new BufferedReader(inputStreamReader);

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                String replaceAll = line.replace("\\n", "\n");
                if (removeVide && StringUtils.isEmpty(replaceAll.trim())) {
                    continue;
                }
                // An entry may still hold internal newlines produced by the conversion above.
                listResult.add(replaceAll);
            }

            bufferedReader.close();
            inputStreamReader.close();
            return listResult;

        } catch (FileNotFoundException e) {
            Toast.makeText(mContext, "Echec pendant la lecture du fichier", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        return listResult;
    }





}

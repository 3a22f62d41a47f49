/*
 * Filters a CompletionInfo array, keeping entries that are non-null and have non-empty text, in
 * their original order.
 */
package com.soldera.ime.latin.utils;

import android.text.TextUtils;
import android.view.inputmethod.CompletionInfo;

import java.util.Arrays;

public class CompletionInfoUtils {
    private CompletionInfoUtils(){
        // This utility class is not publicly instantiable.
    }
    public static CompletionInfo[] removeNulls(CompletionInfo[] infos){
        CompletionInfo[] completionInfos= new CompletionInfo[infos.length];
        int loc=0;
        for (int i=0;i<infos.length;i++){
            if (infos[i]!=null&&!TextUtils.isEmpty(infos[i].getText())){
                completionInfos[loc]=infos[i];
                loc++;
            }
        }
        // Cuts the working array down to the kept count; for example, [a, null, b] gives loc 2 and
        // the result [a, b].
        return Arrays.copyOfRange(completionInfos,0,loc);
    }
}

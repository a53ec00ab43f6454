package com.yunos.tv.edu.base.userdata;

import com.yunos.tv.edu.base.callback.DataCallback;
import com.yunos.tv.edu.base.entity.program.Program;
import com.yunos.tv.edu.base.entity.program.ProgramDataLoader;

import java.util.List;

/**
 * Programs offered on the favourites page when it has nothing to show.
 */
public class FavorHelper {

    /**
     * Uses the same recommendation source as the empty history page.
     */
    public static void loadPrograms(DataCallback<List<Program>, Integer> cb) {
        ProgramDataLoader.loadRecommend(cb);
    }
}

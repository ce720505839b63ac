// Stand-in for the host app's small functional helpers on lists.
package com.yy.base.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FP {

    public interface Pred<T> {
        boolean pred(T t);
    }

    public abstract static class Eq<T> {
        public abstract boolean eq(T l1, T l2);
    }

    public static boolean empty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static int size(Collection<?> c) {
        return c == null ? 0 : c.size();
    }

    public static <T> List<T> filter(Pred<T> pred, List<T> list) {
        List<T> ret = new ArrayList<>();
        if (list != null) {
            for (T t : list) {
                if (pred.pred(t)) {
                    ret.add(t);
                }
            }
        }
        return ret;
    }

    /** The items of either list that the other list lacks (by eq): first the left's, then the right's. */
    public static <T> List<T> diffBy(Eq<T> eq, List<T> left, List<T> right) {
        List<T> ret = new ArrayList<>();
        addMissing(eq, left, right, ret);
        addMissing(eq, right, left, ret);
        return ret;
    }

    private static <T> void addMissing(Eq<T> eq, List<T> from, List<T> other, List<T> out) {
        if (from == null) {
            return;
        }
        for (T a : from) {
            boolean found = false;
            if (other != null) {
                for (T b : other) {
                    if (eq.eq(a, b)) {
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                out.add(a);
            }
        }
    }
}

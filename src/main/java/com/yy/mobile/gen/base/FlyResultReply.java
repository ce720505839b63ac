/*
 * Adapts a Flutter MethodChannel.Result to FlyCallback so host code can answer a Dart call after
 * dispatch has returned. onSuccess first turns the value into codec-friendly types: MapConvertible
 * to its map, enums to ordinals, and lists and maps by their contents. The first onSuccess or
 * onError posts the reply through MainThreadRunner, because a Result may be answered only once.
 */
package com.yy.mobile.gen.base;

import com.yy.mobile.gen.base.thread.MainThreadRunner;
import com.yy.mobile.gen.base.thread.log.LogUtils;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FlyResultReply<T> implements FlyCallback<T> {

    /**
     * Shared by onSuccess and onError, so whichever is called first answers the Result.
     */
    private boolean replied = false;
    protected MethodChannel.Result result;

    public FlyResultReply(MethodChannel.Result callback) {
        this.result = callback;
    }

    @Override
    public void onSuccess(T value) {
        final T finalValue;
        LogUtils.debug("DefaultFlyHostReply", "success 1111111 -- " +
                value);
        // MapConvertible is checked first, so an enum that also implements MapConvertible is sent
        // as its map, not its ordinal.
        if (value instanceof MapConvertible) {
            finalValue = (T) ((MapConvertible) value).toMap();
        } else if (value instanceof Enum) {
            // An enum is sent as its ordinal, so the third declared constant becomes 2.
            finalValue = (T) Integer.valueOf(((Enum) value).ordinal());
        } else if (value instanceof List) {
            finalValue = (T) convertList((List) value);
        } else if (value instanceof Map) {
            finalValue = (T) convertMap((Map) value);
        } else {
            finalValue = value;
        }
        // A null value is still replied; only this log line is skipped.
        if (finalValue != null) {
            LogUtils.debug("DefaultFlyHostReply", "success " +
                    finalValue.toString());
        }
        // A Result accepts only one reply. Once the first reply has been posted, later calls are
        // only logged.
        if (!replied) {
            // This flag is set on the calling thread, before the reply is posted.
            replied = true;
            MainThreadRunner.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.debug("DefaultFlyHostReply", "success 1 " +
                            String.valueOf(
                            finalValue
                ));
                    result.success(finalValue);
                }
            });
        } else {
            if (finalValue != null) {
                LogUtils.error("DefaultFlyHostReply", "success but reply already complete "+
                        finalValue.toString()
                );
            } else {
                LogUtils.error("DefaultFlyHostReply", "success but reply already complete 111");
            }
        }
    }

    @Override
    public void onError(FlyError error) {
        LogUtils.error("DefaultFlyHostReply", "error " + error.toString());
        if (!replied) {
            replied = true;
            MainThreadRunner.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // The FlyError's code, message and details map straight onto the Result error.
                    result.error(error.code, error.message, error.details);
                }
            });
        } else {
            LogUtils.error("DefaultFlyHostReply", "error but reply already complete " + error.toString());
        }
    }

    /**
     * Only the first element decides the path. If it is an enum, every element is cast to Enum; if
     * it is MapConvertible, every element goes through toMap; otherwise the list is returned
     * unchanged. So all elements must match the first one's kind, and nested lists or maps are
     * left as they are. For example, constants with ordinals 1 and 0 give [1, 0].
     */
    private Object convertList(List value) {
        if (value.isEmpty()) {
            return value;
        }
        if (value.get(0) instanceof Enum) {
            List<Integer> list = new ArrayList<>();
            for (int i = 0; i < value.size(); i++) {
                list.add(((Enum) value.get(i)).ordinal());
            }
            return list;
        } else if (value.get(0) instanceof MapConvertible) {
            return convertCustomList(value);
        }
        return value;
    }

    private Object convertMap(Map value) {
        if (value.isEmpty()) {
            return value;
        }
        return FlyHostReplyHelper.convert(value);
    }

    private List<Map<?, ?>> convertCustomList(List<MapConvertible> value) {
        List<Map<?, ?>> list = new ArrayList<>();
        for (MapConvertible convertible : value) {
            list.add(convertible.toMap());
        }
        return list;
    }
}

/*
 * The JS side of this stand-in for React Native (see stubs/ in the README): no JS engine runs
 * here, so each call that native code makes to a JavaScriptModule is recorded and logged, for the
 * example and the tests to read.
 */
package com.facebook.react.bridge;

import android.util.Log;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class JavaScriptSide {
    private static final String TAG = "JavaScriptSide";

    /** One call that reached JS. */
    public static final class Call {
        public final String module;
        public final String method;
        public final List<Object> args;

        Call(String module, String method, Object[] args) {
            this.module = module;
            this.method = method;
            this.args = args == null ? List.of() : Arrays.asList(args);
        }

        @Override
        public String toString() {
            return module + "." + method
                    + args.stream().map(String::valueOf).collect(Collectors.joining(", ", "(", ")"));
        }
    }

    private final List<Call> mCalls = new ArrayList<>();

    <T extends JavaScriptModule> T module(final Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    Call call = new Call(type.getSimpleName(), method.getName(), args);
                    mCalls.add(call);
                    Log.i(TAG, call.toString());
                    return null;
                }));
    }

    public List<Call> getCalls() {
        return mCalls;
    }

    /** Event names in order: device events by name, view events as "name@viewId". */
    public List<String> getEvents() {
        List<String> events = new ArrayList<>();
        for (Call call : mCalls) {
            if (call.method.equals("emit")) {
                events.add((String) call.args.get(0));
            } else if (call.method.equals("receiveEvent")) {
                events.add(call.args.get(1) + "@" + call.args.get(0));
            }
        }
        return events;
    }
}

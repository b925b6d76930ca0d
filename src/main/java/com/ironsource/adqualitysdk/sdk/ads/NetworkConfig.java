package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class NetworkConfig {

    private Map<String, AdUnitConfig> configs;

    private Map<String, BridgeCallback> mappings;

    private boolean debugEnabled;

    private List<ConfigItem> items;

    private String key;

    private List<String> hosts;

    private String endpoint;

    private static int cycle = 1;

    private static int phase;
    private static char[] grid = {};

    private static char gridSize = '\u0004';

    public NetworkConfig(String name, String apiKey, JSONObject json) {
        this.key = Base64Util.decode(apiKey);
        this.endpoint = Base64Util.decode(json.optString(decode((ViewConfiguration.getTouchSlop() >> 8) + 5,
                (byte) (82 - (ViewConfiguration.getTouchSlop() >> 8)), "").intern()));
        float maxVolume = AudioTrack.getMaxVolume();
        this.debugEnabled = json.optBoolean(decode(9 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 50),
                "").intern());
        this.hosts = nonNullList(JsonUtil.toList(json.optJSONArray(decode(6 - TextUtils.lastIndexOf("", '0', 0),
                (byte) (-16777100 - Color.rgb(0, 0, 0)), "").intern()), new StringConverter()));
        this.items = nonNullList(JsonUtil.toList(json.optJSONArray(decode(ExpandableListView.getPackedPositionType(0L) + 5,
                (byte) (48 - TextUtils.indexOf("", "")), "").intern()), new ConfigItemConverter()));
        int length = 6 - ExpandableListView.getPackedPositionGroup(0L);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        this.configs = nonNullMap(JsonUtil.toMap(json.optJSONObject(decode(length,
                (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 15),
                "").intern()), new AdUnitConfigConverter()));
        this.mappings = nonNullMap(JsonUtil.toMap(json.optJSONObject(decode(6 - android.os.Process.getGidForName(""),
                (byte) (TextUtils.indexOf("", '0') + 122), "").intern()),
                new CallbackConverter(name)));
    }

    private static <T> List<T> nonNullList(List<T> list) {
        int next = cycle + 45;
        int current = next % 128;
        phase = current;
        if (list != null) {
            current += 53;
            cycle = current % 128;
            return list;
        }
        return new ArrayList<>();
    }

    private static <K, V> Map<K, V> nonNullMap(Map<K, V> map) {
        if (map != null) {
            int next = cycle + 35;
            phase = next % 128;
            return map;
        }
        HashMap<K, V> emptyMap = new HashMap<>();
        int next = phase + 39;
        cycle = next % 128;
        return emptyMap;
    }

    public final String getEndpoint() {
        int next = cycle + 43;
        int current = phase = next % 128;
        String value = this.endpoint;
        int step = current + 63;
        cycle = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return value;
    }

    public final Map<String, BridgeCallback> getMappings() {
        int next = phase + 63;
        int current = cycle = next % 128;
        Map<String, BridgeCallback> map = this.mappings;
        int step = current + 9;
        phase = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return map;
    }

    public final List<String> getHosts() {
        int next = phase + 97;
        int current = next % 128;
        cycle = current;
        if (next % 2 == 0) {
            throw null;
        }
        List<String> list = this.hosts;
        current += 101;
        phase = current % 128;
        return list;
    }

    public final Map<String, AdUnitConfig> getConfigs() {
        int next = phase + 11;
        int current = cycle = next % 128;
        Map<String, AdUnitConfig> map = this.configs;
        int step = current + 113;
        phase = step % 128;
        if (step % 2 != 0) {
            int trap = 29 / 0;
        }
        return map;
    }

    public final List<ConfigItem> getItems() {
        int next = phase + 63;
        int current = next % 128;
        cycle = current;
        int parity = next % 2;
        List<ConfigItem> list;
        if (parity != 0) {
            list = this.items;
        } else {
            list = this.items;
            int trap = 25 / 0;
        }
        current += 37;
        phase = current % 128;
        if (current % 2 == 0) {
            return list;
        }
        int trap = 85 / 0;
        return list;
    }

    public final boolean isDebugEnabled() {
        int next = phase + 107;
        int current = cycle = next % 128;
        boolean value = this.debugEnabled;
        int step = current + 57;
        phase = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return value;
    }

    public final String getKey() {
        int current = cycle;
        int next = current + 91;
        phase = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        String value = this.key;
        current += 53;
        phase = current % 128;
        return value;
    }

    // Decodes an obfuscated string with a Playfair-style digraph lookup in the grid.
    private static String decode(int length, byte shift, String text) {
        char[] chars = text != null ? text.toCharArray() : null;
        String str;
        synchronized (CipherWorkState.lock) {
            char[] table = grid;
            char size = gridSize;
            char[] out = new char[length];
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                CipherWorkState.index = 0;
                while (true) {
                    int position = CipherWorkState.index;
                    if (position >= length) {
                        break;
                    }
                    CipherWorkState.first = chars[position];
                    CipherWorkState.second = chars[CipherWorkState.index + 1];
                    if (CipherWorkState.first == CipherWorkState.second) {
                        out[CipherWorkState.index] = (char) (CipherWorkState.first - shift);
                        out[CipherWorkState.index + 1] = (char) (CipherWorkState.second - shift);
                    } else {
                        CipherWorkState.firstRow = CipherWorkState.first / size;
                        CipherWorkState.firstColumn = CipherWorkState.first % size;
                        CipherWorkState.secondRow = CipherWorkState.second / size;
                        CipherWorkState.secondColumn = CipherWorkState.second % size;
                        if (CipherWorkState.firstColumn == CipherWorkState.secondColumn) {
                            CipherWorkState.firstRow = (CipherWorkState.firstRow + size - 1) % size;
                            CipherWorkState.secondRow = (CipherWorkState.secondRow + size - 1) % size;
                            int firstCell = CipherWorkState.firstRow * size + CipherWorkState.firstColumn;
                            int secondCell = CipherWorkState.secondRow * size + CipherWorkState.secondColumn;
                            int at = CipherWorkState.index;
                            out[at] = table[firstCell];
                            out[at + 1] = table[secondCell];
                        } else if (CipherWorkState.firstRow == CipherWorkState.secondRow) {
                            CipherWorkState.firstColumn = (CipherWorkState.firstColumn + size - 1) % size;
                            CipherWorkState.secondColumn = (CipherWorkState.secondColumn + size - 1) % size;
                            int firstCell = CipherWorkState.firstRow * size + CipherWorkState.firstColumn;
                            int secondCell = CipherWorkState.secondRow * size + CipherWorkState.secondColumn;
                            int at = CipherWorkState.index;
                            out[at] = table[firstCell];
                            out[at + 1] = table[secondCell];
                        } else {
                            int firstCell = CipherWorkState.firstRow * size + CipherWorkState.secondColumn;
                            int secondCell = CipherWorkState.secondRow * size + CipherWorkState.firstColumn;
                            int at = CipherWorkState.index;
                            out[at] = table[firstCell];
                            out[at + 1] = table[secondCell];
                        }
                    }
                    CipherWorkState.index += 2;
                }
            }
            str = new String(out);
        }
        return str;
    }

    private static final class StringConverter implements JsonUtil.Converter<String> {
        @Override
        public String convert(Object value) {
            return String.valueOf(value);
        }
    }

    private static final class ConfigItemConverter implements JsonUtil.Converter<ConfigItem> {
        @Override
        public ConfigItem convert(Object value) {
            return new ConfigItem((JSONObject) value);
        }
    }

    private static final class AdUnitConfigConverter implements JsonUtil.Converter<AdUnitConfig> {
        @Override
        public AdUnitConfig convert(Object value) {
            return new AdUnitConfig((JSONObject) value);
        }
    }

    private static final class CallbackConverter implements JsonUtil.Converter<BridgeCallback> {
        private final String name;

        CallbackConverter(String name) {
            this.name = name;
        }

        // No script engine here compiles a mapping into a function, so only a BridgeCallback value passes.
        @Override
        public BridgeCallback convert(Object value) {
            return value instanceof BridgeCallback ? (BridgeCallback) value : null;
        }
    }
}

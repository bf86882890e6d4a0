/*
 * Gson adapter for Float that reads as leniently as DoubleTypeAdapter but writes every value as a
 * JSON string. Null, boolean, object, array and rejected string tokens are consumed and read as 0.
 * Numbers and accepted numeric strings are parsed, and any exception is logged and also reads as
 * 0.
 */
package com.jy.logistics.util.gsontypeadapter;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class FloatTypeAdapter extends TypeAdapter<Float> {
    @Override
    public void write(JsonWriter out, Float value) throws IOException {
        try {
            // 以字符串形式写出
            if (value == null) {
                // Null is written as the string "0.0" and 1.5f as "1.5" in quotes, so whatever
                // reads this output must accept numbers as strings.
                out.value(Float.valueOf(0f).toString());
            } else {
                out.value(value.toString());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public Float read(JsonReader in) throws IOException {
        float f = 0f;
        try {
            if (in.peek() == JsonToken.NULL) {
                 in.nextNull();
                Log.e("TypeAdapter", "null is not a number");
                return f;
            }

            if (in.peek() == JsonToken.BOOLEAN) {
                Log.e("TypeAdapter", in.nextBoolean() + " is not a number");
                return f;
            }
            if(in.peek() == JsonToken.STRING){
                String value = in.nextString();
                // When NumberUtils.isFloatOrDouble accepts the string, it is parsed as a float, so
                // "2.25" gives 2.25f.
                if(NumberUtils.isFloatOrDouble(value)){
                    return Float.parseFloat(value);
                }else {
                    Log.e("TypeAdapter", value+" is not a number");
                    return f;
                }
            }
            if (in.peek() == JsonToken.BEGIN_OBJECT || in.peek() == JsonToken.BEGIN_ARRAY) {
                in.skipValue();
                Log.e("TypeAdapter", "object or array is not a number");
                return f;
            }
            // nextString also returns the text of a NUMBER token, so 12 becomes "12" and then
            // 12.0f; a value beyond float range, such as 1e40, parses to Infinity rather than
            // failing.
            return Float.valueOf(in.nextString());
        } catch (Exception e) {
            // Any other failure lands here and reads as 0.
            Log.e("TypeAdapter", "Not a number", e);
        }
        return f;
    }
}

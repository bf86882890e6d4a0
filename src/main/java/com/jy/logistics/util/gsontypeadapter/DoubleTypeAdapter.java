/*
 * Gson adapter for Double that never fails a read: any value that is not a readable number becomes
 * 0 and is logged under the tag TypeAdapter. Null Doubles are written as 0. Each rejected
 * non-numeric token is consumed, so the reader stays on the next value.
 */
package com.jy.logistics.util.gsontypeadapter;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class DoubleTypeAdapter extends TypeAdapter<Double> {
    @Override
    public void write(JsonWriter out, Double value) throws IOException {
        try {
            if (value == null) {
                // Writing 0 instead of JSON null means a round trip turns a missing value into 0.
                out.value(0d);
            } else {
                out.value(value);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public Double read(JsonReader in) throws IOException {
        double d = 0d;
        try {
            // nextNull, nextBoolean and skipValue each consume the rejected token; returning
            // without them would leave that token for the next field to read.
            if (in.peek() == JsonToken.NULL) {
                 in.nextNull();
                Log.e("TypeAdapter", "null is not a number");
                return d;
            }

            if (in.peek() == JsonToken.BOOLEAN) {
                Log.e("TypeAdapter", in.nextBoolean() + " is not a number");
                return d;
            }

            if(in.peek() == JsonToken.STRING){
                String value = in.nextString();
                // A quoted number such as "3.5" becomes 3.5 when NumberUtils.isFloatOrDouble
                // accepts it; any other string gives 0.
                if(NumberUtils.isFloatOrDouble(value)){
                    return Double.parseDouble(value);
                }else {
                    Log.e("TypeAdapter", value+" is not a number");
                    return d;
                }
            }
            if (in.peek() == JsonToken.BEGIN_OBJECT || in.peek() == JsonToken.BEGIN_ARRAY) {
                in.skipValue();
                Log.e("TypeAdapter", "object or array is not a number");
                return d;
            }

            // A NUMBER token is read here; any other token makes nextDouble throw, and the catches
            // below return 0.
            d = in.nextDouble();
            return d;
        } catch (NumberFormatException e) {
            Log.e("TypeAdapter", e.getMessage(), e);
            return d;
        } catch (Exception e) {
            Log.e("TypeAdapter", e.getMessage(), e);
            return d;
        }
    }
}

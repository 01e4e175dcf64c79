// Stand-in for DataFixerUpper's DynamicOps (com.mojang.serialization): not the real library.
// The tree format a codec encodes into; only the value kinds the project's codecs use.
package com.mojang.serialization;

public interface DynamicOps<T> {
    T createString(String value);

    DataResult<String> getStringValue(T input);
}

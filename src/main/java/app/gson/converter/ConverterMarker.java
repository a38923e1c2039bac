package app.gson.converter;

import retrofit2.internal.EverythingIsNonNull;

/**
 * 空标识接口，仅携带非空注解
 */
@EverythingIsNonNull
public interface ConverterMarker {
}

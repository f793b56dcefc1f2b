package api.mapping;

import descriptors.TypeParameterDescriptor;

import sources.TypeParameterSource;

/**
 * Converts a type-parameter source into its descriptor form.
 */
public interface RequestMapper {
    TypeParameterDescriptor convert(TypeParameterSource source);
}

package collection;

import androidx.collection.SparseArrayCompat;

/**
 * The loaders a LoaderViewModel keeps by id: AndroidX's SparseArrayCompat.
 */
public class OpenHelperDatabase extends SparseArrayCompat<Object> {
}

package app.gnss;

import android.app.Application;

import com.cytaza.rtknet2.data.storage.retrofit.EpsgApi;
import com.cytaza.rtknet2.domain.models.CoordOperationParamValue;

import app.geodata.CoordOperationParamValueStorage;
import app.repository.EpsgNameRepository;
import app.util.CollectionUtilsKt2;

import java.util.ArrayList;
import java.util.List;

public final class EpsgRepository
        implements EpsgNameRepository {

    public final EpsgApi api;
    public final Application application;

    public EpsgRepository(EpsgApi api, Application application) {
        this.api = api;
        this.application = application;
    }

    /**
     * Maps stored parameter rows to domain values in the same order, one for one. A null list
     * gives null, and an empty list gives an empty list.
     */
    public static ArrayList toCoordParams(
            List params
    ) {
        ArrayList result;
        if (params != null) {
            // Presizes the result to the input size so adding elements never grows the list.
            int size = CollectionUtilsKt2.collectionSizeOrDefault(params);
            result = new ArrayList<>(size);
            for (CoordOperationParamValueStorage coordOperationParamValueStorage
                    : (List<CoordOperationParamValueStorage>) params) {
                result.add(new CoordOperationParamValue(
                        coordOperationParamValueStorage.name,
                        coordOperationParamValueStorage.code,
                        coordOperationParamValueStorage.paramValueFileRef,
                        coordOperationParamValueStorage.parameterCode,
                        coordOperationParamValueStorage.parameterValue
                ));
            }
        } else {
            result = null;
        }
        return result;
    }
}

/*
 * Supplies EPSG system names and converts coordinate operation parameters from their storage form
 * to their domain form. Names come from a JSON asset bundled with the app. Each lookup reads that
 * asset through the Application's assets and parses it with Jackson.
 */
package app.gnss;

import android.app.Application;

import com.cytaza.rtknet2.data.storage.retrofit.EpsgApi;
import com.cytaza.rtknet2.domain.models.CoordOperationParamValue;

import app.geodata.CoordOperationParamValueStorage;
import com.cytaza.rtknet2.data.storage.models.EPSGRussianStorage;
import com.cytaza.rtknet2.domain.repositories.EpsgNameRepository;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;

import java.util.ArrayList;
import java.util.List;

public final class EpsgRepository
        implements EpsgNameRepository {

    public final EpsgApi epsgApi;
    public final Application application;

    public EpsgRepository(EpsgApi api, Application application) {
        this.epsgApi = api;
        this.application = application;
    }

    /**
     * Maps each stored parameter, in order, to a CoordOperationParamValue with the same five
     * values. A null list gives null rather than an empty list, and an empty list gives an empty
     * one.
     */
    public static ArrayList toCoordParams(
            List params
    ) {
        ArrayList result;
        if (params != null) {
            int size = params.size();
            result = new ArrayList<>(size);
            // The raw list is cast element by element, so an element of another type fails here
            // with ClassCastException.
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

    /**
     * Looks the code up in the bundled list of the systems used in Russia (asset
     * "epsg_russia.json"); null sends the caller to the EPSG service.
     */
    @Override
    public String getEpsgName(int code) {
        try (InputStream input = application.getAssets().open("epsg_russia.json")) {
            // Every call reads the whole asset with a new ObjectMapper and then searches it in
            // order. The first entry whose id equals code wins.
            List<EPSGRussianStorage> systems = new ObjectMapper().readValue(input, new TypeReference<List<EPSGRussianStorage>>() {});
            for (EPSGRussianStorage system : systems) {
                if (system.getId() == code) return system.getName();
            }
        } catch (IOException e) {
            // A missing or unreadable asset is only logged, and the method then returns the same
            // null as for an unknown code.
            e.printStackTrace();
        }
        return null;
    }
}

/*
 * The callback contract between BwtStationHelper and its single listener: a result code plus an
 * entity that is null on failure.
 */
package com.torderix.msx.uiwidget.components.station;

import com.torderix.msx.uiwidget.entity.NearbyStationEntity;

public interface OnStationDataResultListener {
    int SUCCESS = 0;
    int LOCATION_ERROR = 1;
    int NO_STATION_ERROR = 2;
    int CONGESTION_ERROR = 3;

    void onStationResult(int result, NearbyStationEntity stationEntity);

    void onStationCongestionResult(int result, NearbyStationEntity stationEntity);
}

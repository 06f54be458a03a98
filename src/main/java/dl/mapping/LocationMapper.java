/*
 * Converts locations between the in-memory Location model and the stored LocationEntity and
 * CityEntity forms using stateless static methods, so calls can come in any order.
 */
package dl.mapping;

import com.melnovio.weather.db.entity.CityEntity;
import com.melnovio.weather.db.entity.LocationEntity;
import com.melnovio.weather.model.location.Location;

import java.util.ArrayList;
import java.util.List;

public class LocationMapper {

    /**
     * Copies every Location field into a fresh entity, including the formatted id and
     * current-position flag; location must be non-null.
     */
    public static LocationEntity toLocationEntity(Location location) {
        LocationEntity locationEntity = new LocationEntity();
        locationEntity.setFormattedId(location.getFormattedId());
        locationEntity.setCityId(location.getCityId());
        locationEntity.setCity(location.getCity());
        locationEntity.setLatitude(location.getLatitude());
        locationEntity.setLongitude(location.getLongitude());
        locationEntity.setCountry(location.getCountry());
        locationEntity.setDistrict(location.getDistrict());
        locationEntity.setProvince(location.getProvince());
        locationEntity.setCurrentPosition(location.isCurrentPosition());
        return locationEntity;
    }

    /**
     * Keeps input order; a null list throws, and an empty one gives an empty result.
     */
    public static List<Location> fromLocationEntities(List<LocationEntity> locationEntities) {
        List<Location> locations = new ArrayList<>(locationEntities.size());

        for (LocationEntity entity : locationEntities) {
            locations.add(fromLocationEntity(entity));
        }

        return locations;
    }

    private static Location fromLocationEntity(LocationEntity locationEntity) {
        // The eighth constructor argument is always passed as null here.
        return new Location(locationEntity.getCityId(), locationEntity.getLatitude(),
                locationEntity.getLongitude(), locationEntity.getCountry(),
                locationEntity.getProvince(), locationEntity.getCity(),
                locationEntity.getDistrict(), null,
                locationEntity.isCurrentPosition());
    }

    public static List<Location> fromCityEntities(List<CityEntity> cityEntities) {
        // A null list gives an empty result instead of throwing.
        List<Location> locationList = new ArrayList<>(cityEntities == null ? 0 : cityEntities.size());
        if (cityEntities != null) {
            for (int i = 0; i < cityEntities.size(); i++) {
                // Coordinates are stored as text and parsed with Float.parseFloat, so "39.9"
                // becomes 39.9f, while null or non-numeric text throws and aborts the whole list;
                // country is fixed and current position is always false.
                locationList.add(new Location(cityEntities.get(i).getCityId(),
                        Float.parseFloat(cityEntities.get(i).getLatitude()), Float.parseFloat(cityEntities.get(i).getLongitude()),
                        "中国", cityEntities.get(i).getProvince(),
                        cityEntities.get(i).getCity(), cityEntities.get(i).getDistrict(),
                        null, false));
            }
        }
        return locationList;
    }
}

<?xml version="1.0" encoding="UTF-8"?>
<SurvX><CoordinateSystem><Title>msk50-2</Title><ProjParam><CentralMeridian>38.48333333333</CentralMeridian><FalseEast>2250000</FalseEast></ProjParam></CoordinateSystem></SurvX>

<?xml version="1.0" encoding="UTF-8"?>
<SurvX><CoordinateSystem><Title>msk50-1-gsk</Title><ProjParam><CentralMeridian>35.48333333333</CentralMeridian><FalseEast>1250000</FalseEast></ProjParam></CoordinateSystem></SurvX>

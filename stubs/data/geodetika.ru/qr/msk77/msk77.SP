<?xml version="1.0" encoding="UTF-8"?>
<SurvX><CoordinateSystem><Title>msk77</Title><ProjParam><CentralMeridian>37.5</CentralMeridian><FalseEast>0</FalseEast></ProjParam></CoordinateSystem></SurvX>

{
  "particleTypeNum": 2,
  "bg_num": 2,
  "particleSpecs": [
    {
      "velocityHorizontalMin": -40, "velocityHorizontalMax": 40,
      "velocityVerticalMin": 30, "velocityVerticalMax": 120,
      "particleRotationFrom": 0, "particleRotationTo": 360,
      "particleMinRate": 2, "particleMaxRate": 6,
      "particleNumber": 30, "particleLife": 12, "particleEmitDirection": 0,
      "particleScaleFrom": 0.4, "particleScaleTo": 1.0
    },
    {
      "velocityHorizontalMin": -20, "velocityHorizontalMax": 20,
      "velocityVerticalMin": 50, "velocityVerticalMax": 150,
      "particleRotationFrom": 0, "particleRotationTo": 90,
      "particleMinRate": 1, "particleMaxRate": 3,
      "particleNumber": 15, "particleLife": 8, "particleEmitDirection": 1,
      "particleScaleFrom": 0.5, "particleScaleTo": 1.5
    }
  ]
}

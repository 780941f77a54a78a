// Stand-in for the product's own cloud code, which is not in this repository: each function is
// written from what the app sends and reads back, and works on the stored rows.

// The hosted backend matches a plain value or a $regex against each element of an array field, as
// MongoDB does; this stand-in stores rows in PostgreSQL, whose adapter does neither, so those
// constraints on the app's array fields are rewritten before a find runs.
const ARRAY_FIELDS = { Message: ['recipients'] };

function toRegExp(pattern, options) {
  const literal = pattern.replace(/\\Q([\s\S]*?)(\\E|$)/g, (m, text) => text.replace(/[.*+?^${}()|[\]\\\/-]/g, '\\$&'));
  return new RegExp(literal, options || '');
}

async function rewriteArrayMatches(className, where) {
  for (const clause of where.$or || []) {
    await rewriteArrayMatches(className, clause);
  }
  for (const field of ARRAY_FIELDS[className]) {
    const constraint = where[field];
    if (typeof constraint === 'string') {
      where[field] = { $all: [constraint] };
    } else if (constraint && constraint.$regex !== undefined) {
      const re = toRegExp(constraint.$regex, constraint.$options);
      const rows = await new Parse.Query(className).exists(field).select(field).limit(100000).find({ useMasterKey: true });
      delete constraint.$regex;
      delete constraint.$options;
      where.objectId = { $in: rows.filter(row => (row.get(field) || []).some(v => re.test(String(v)))).map(row => row.id) };
    }
  }
}

for (const className of Object.keys(ARRAY_FIELDS)) {
  Parse.Cloud.beforeFind(className, async req => {
    await rewriteArrayMatches(className, req.query._where);
    return req.query;
  });
}

// Smart home. The row that _User.smartAptUnit points at (class SmartAptUnit) stands for the unit's
// devices and their states: a command is applied to the stored devices, so the app's next read of
// the unit shows it.
const SMART_COMMANDS = {
  setLightLevel: (device, state) => Object.assign(device.state, { level: state.arguments, mode: state.arguments > 0 ? 'on' : 'off' }),
  setFanLevel: (device, state) => Object.assign(device.state, { level: state.arguments, mode: state.arguments > 0 ? 'on' : 'off' }),
  setSocketMode: (device, state) => Object.assign(device.state, { mode: state.mode }),
  lock: (device, state) => Object.assign(device.state, { mode: state.mode }),
  changeMode: (device, state) => Object.assign(device.state, { mode: state.mode }),
  setTemperature: (device, state) => { device.state[state.mode === 'heat' ? 'heatingSetpoint' : 'coolingSetpoint'] = state.arguments; },
};

// The signed-in user's own unit, named by the request and unlocked by its refresh token.
async function smartAptUnit(req) {
  const pointer = req.user && req.user.get('smartAptUnit');
  if (!pointer || pointer.id !== req.params.smartAptUnit) throw new Parse.Error(141, 'not your smart apartment unit');
  const unit = await pointer.fetch({ useMasterKey: true });
  if ((unit.get('tokens') || {}).refreshToken !== req.params.refresh) throw new Parse.Error(141, 'refresh token does not match');
  return unit;
}

Parse.Cloud.define('smartApartmentCommand', async req => {
  const { deviceType, deviceId, command, state } = req.params;
  const apply = SMART_COMMANDS[command];
  if (!apply) throw new Parse.Error(141, 'unknown command ' + command);
  const unit = await smartAptUnit(req);
  const devices = structuredClone(unit.get('devices'));
  const pool = deviceType === 'lock' ? devices.locks
    : deviceType === 'thermostat' ? devices.thermostats
      : devices.rooms.flatMap(room => room.devices);
  const ids = [].concat(deviceId);
  const targets = pool.filter(device => ids.includes(device.deviceId));
  if (targets.length === 0) throw new Parse.Error(141, 'no such device');
  targets.forEach(device => apply(device, state));
  unit.set('devices', devices);
  await unit.save(null, { useMasterKey: true });
  return command + ' done';
});
